/*
 * Binds the activity_assigned layout: the container, a button, linearLayout2 and a Spinner spYg,
 * under a RelativeLayout root. bind checks the four ids in that order and yields a binding only
 * when all are present, otherwise throwing a NullPointerException with the first missing field's
 * name.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityAssignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAssigned;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Spinner spYg;

  private ActivityAssignedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAssigned, @NonNull Button button,
      @NonNull LinearLayout linearLayout2, @NonNull Spinner spYg) {
    this.rootView = rootView;
    this.activityAssigned = activityAssigned;
    this.button = button;
    this.linearLayout2 = linearLayout2;
    this.spYg = spYg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout params are ignored and nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout itself, since attachToRoot is false; it is added to
    // parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignedBinding bind(@NonNull View rootView) {
    String missingId;
    // With button present but R.id.linearLayout2 absent, missingId is linearLayout2 at the break
    // and spYg is never looked up.
    missingId: {
      missingId = "activityAssigned";
      RelativeLayout activityAssigned = rootView.findViewById(R.id.activity_assigned);
      if (activityAssigned == null) {
        break missingId;
      }

      missingId = "button";
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "linearLayout2";
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missingId = "spYg";
      Spinner spYg = rootView.findViewById(R.id.sp_yg);
      if (spYg == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root to be a RelativeLayout or it throws
      // ClassCastException.
      return new ActivityAssignedBinding((RelativeLayout) rootView, activityAssigned, button,
          linearLayout2, spYg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
