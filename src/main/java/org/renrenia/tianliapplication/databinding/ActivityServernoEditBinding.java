/*
 * Binds the layout for editing a server number: a Spinner, an EditText, a Button and two
 * LinearLayouts. Each inflate method hands the created tree to bind, which finds the five required
 * children by id, in order, and builds the binding only when all are present. Otherwise it throws
 * and names the first one it did not find.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityServernoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAssigned;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Spinner serverType;

  @NonNull
  public final EditText tvServerNo;

  private ActivityServernoEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAssigned, @NonNull Button button,
      @NonNull LinearLayout linearLayout2, @NonNull Spinner serverType,
      @NonNull EditText tvServerNo) {
    this.rootView = rootView;
    this.activityAssigned = activityAssigned;
    this.button = button;
    this.linearLayout2 = linearLayout2;
    this.serverType = serverType;
    this.tvServerNo = tvServerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServernoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServernoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params; the view joins the parent
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_serverno_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServernoEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    // Any break jumps to the throw with missing already holding the name of the view that failed.
    // For example, with no R.id.server_type present the message ends in "serverType".
    missingId: {
      missing = "activityAssigned";
      LinearLayout activityAssigned = rootView.findViewById(R.id.activity_assigned);
      if (activityAssigned == null) {
        break missingId;
      }

      missing = "button";
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missing = "linearLayout2";
      // The field name follows the id exactly, so linearLayout2 maps to R.id.linearLayout2 and not
      // to an underscored form.
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missing = "serverType";
      Spinner serverType = rootView.findViewById(R.id.server_type);
      if (serverType == null) {
        break missingId;
      }

      missing = "tvServerNo";
      EditText tvServerNo = rootView.findViewById(R.id.tv_server_no);
      if (tvServerNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type raises
      // ClassCastException, not the missing-view exception.
      return new ActivityServernoEditBinding((LinearLayout) rootView, activityAssigned, button,
          linearLayout2, serverType, tvServerNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
