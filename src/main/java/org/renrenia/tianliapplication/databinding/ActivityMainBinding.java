/*
 * Wraps the views of the activity_main layout so callers get typed fields instead of repeated
 * lookups. An instance comes either from inflate, which builds the tree from
 * R.layout.activity_main and may add it to a parent, or from bind on a tree that already exists.
 * Both paths end in bind, which finds each of the eight views by id and passes them to the private
 * constructor. The fields are final and set once, so a binding always refers to the tree it was
 * built from.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityMainBinding implements ViewBinding {

  /**
   * The top of the tree, reachable only through getRoot.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView textUserAgreement;

  /**
   * Private so every instance comes through bind, which has already checked that none of the views
   * is null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull Button btnLogin, @NonNull CheckBox cbAgreement, @NonNull LinearLayout ll1,
      @NonNull EditText loginPwd, @NonNull EditText loginUsername,
      @NonNull TextView textAgreement, @NonNull TextView textUserAgreement) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.ll1 = ll1;
    this.loginPwd = loginPwd;
    this.loginUsername = loginUsername;
    this.textAgreement = textAgreement;
    this.textUserAgreement = textUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params for that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "NullableProblems"})
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Any failed lookup breaks out past the return, so control reaches the throw with missingId
    // still naming the view that was not found.
    missingId: {
      missingId = "activityMain";
      RelativeLayout activityMain = rootView.findViewById(R.id.activity_main);
      if (activityMain == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "cbAgreement";
      CheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }

      missingId = "loginPwd";
      EditText loginPwd = rootView.findViewById(R.id.login_pwd);
      if (loginPwd == null) {
        break missingId;
      }

      missingId = "loginUsername";
      EditText loginUsername = rootView.findViewById(R.id.login_username);
      if (loginUsername == null) {
        break missingId;
      }

      missingId = "textAgreement";
      TextView textAgreement = rootView.findViewById(R.id.text_agreement);
      if (textAgreement == null) {
        break missingId;
      }

      missingId = "textUserAgreement";
      TextView textUserAgreement = rootView.findViewById(R.id.text_user_agreement);
      if (textUserAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, btnLogin,
          cbAgreement, ll1, loginPwd, loginUsername, textAgreement, textUserAgreement);
    }
    // For example, if R.id.btn_login is absent, missingId was last set to "btnLogin" and the
    // message ends in that name; lookups after the failed one never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
