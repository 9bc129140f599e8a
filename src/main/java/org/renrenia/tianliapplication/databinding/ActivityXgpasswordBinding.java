/*
 * Binds the activity_xgpassword layout: a RelativeLayout root plus one Button, three EditTexts, a
 * LinearLayout and a RelativeLayout found by id in its tree. inflate builds the view tree and
 * hands it to bind, which resolves each child with findViewById in a fixed order and constructs
 * the binding only once all six are found. The public final fields then give callers direct,
 * cast-free access to those views for as long as the binding is kept.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code activity_xgpassword.xml}.
 */
public final class ActivityXgpasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityXgpassword;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtPwdNew1;

  @NonNull
  public final EditText edtPwdNew2;

  @NonNull
  public final EditText edtPwdOld;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityXgpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityXgpassword, @NonNull Button btnOk,
      @NonNull EditText edtPwdNew1, @NonNull EditText edtPwdNew2, @NonNull EditText edtPwdOld,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.activityXgpassword = activityXgpassword;
    this.btnOk = btnOk;
    this.edtPwdNew1 = edtPwdNew1;
    this.edtPwdNew2 = edtPwdNew2;
    this.edtPwdOld = edtPwdOld;
    this.linearLayout = linearLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXgpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXgpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from it
    // while the returned view stays the layout root. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_xgpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXgpasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // Lookups stop at the first absent view, so later ones are never checked. For example, if
    // edt_pwd_new_2 is missing, the thrown message ends in "edtPwdNew2", which is the field name
    // rather than the resource id name.
    missingId: {
      id = R.id.activity_xgpassword;
      missingId = "activityXgpassword";
      RelativeLayout activityXgpassword = rootView.findViewById(id);
      if (activityXgpassword == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_pwd_new_1;
      missingId = "edtPwdNew1";
      EditText edtPwdNew1 = rootView.findViewById(id);
      if (edtPwdNew1 == null) {
        break missingId;
      }

      id = R.id.edt_pwd_new_2;
      missingId = "edtPwdNew2";
      EditText edtPwdNew2 = rootView.findViewById(id);
      if (edtPwdNew2 == null) {
        break missingId;
      }

      id = R.id.edt_pwd_old;
      missingId = "edtPwdOld";
      EditText edtPwdOld = rootView.findViewById(id);
      if (edtPwdOld == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ActivityXgpasswordBinding((RelativeLayout) rootView, activityXgpassword, btnOk,
          edtPwdNew1, edtPwdNew2, edtPwdOld, linearLayout);
    }
    // This line is reached only through a break, so missingId always holds the name set just
    // before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
