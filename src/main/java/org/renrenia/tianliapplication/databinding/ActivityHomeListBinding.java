/*
 * Binds the activity_home_list layout: a frame, a radio group homeRg and four radio buttons, rb1
 * to rb4. bind resolves seven ids in order and builds the binding only when each is found; the
 * first missing one aborts with a NullPointerException naming its field. The ids rb_1 to rb_4 are
 * shared with the allot list layout, but each bind searches only the tree it was given.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * When activity_home_list is the root's own id, findViewById returns the root, and this field
   * equals rootView.
   */
  @NonNull
  public final LinearLayout activityHomeList;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final RadioGroup homeRg;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  private ActivityHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHomeList, @NonNull FrameLayout homeFrame,
      @NonNull RadioGroup homeRg, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4) {
    this.rootView = rootView;
    this.activityHomeList = activityHomeList;
    this.homeFrame = homeFrame;
    this.homeRg = homeRg;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root rather than the parent;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeListBinding bind(@NonNull View rootView) {
    String missingId;
    // Unlike the allot list binding, there is no rb_0 lookup here; with home_rg found but rb_3
    // absent, the message names rb3.
    missingId: {
      missingId = "activityHomeList";
      LinearLayout activityHomeList = rootView.findViewById(R.id.activity_home_list);
      if (activityHomeList == null) {
        break missingId;
      }

      missingId = "homeFrame";
      FrameLayout homeFrame = rootView.findViewById(R.id.home_frame);
      if (homeFrame == null) {
        break missingId;
      }

      missingId = "homeRg";
      RadioGroup homeRg = rootView.findViewById(R.id.home_rg);
      if (homeRg == null) {
        break missingId;
      }

      missingId = "rb1";
      RadioButton rb1 = rootView.findViewById(R.id.rb_1);
      if (rb1 == null) {
        break missingId;
      }

      missingId = "rb2";
      RadioButton rb2 = rootView.findViewById(R.id.rb_2);
      if (rb2 == null) {
        break missingId;
      }

      missingId = "rb3";
      RadioButton rb3 = rootView.findViewById(R.id.rb_3);
      if (rb3 == null) {
        break missingId;
      }

      missingId = "rb4";
      RadioButton rb4 = rootView.findViewById(R.id.rb_4);
      if (rb4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityHomeListBinding((LinearLayout) rootView, activityHomeList, homeFrame,
          homeRg, rb1, rb2, rb3, rb4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
