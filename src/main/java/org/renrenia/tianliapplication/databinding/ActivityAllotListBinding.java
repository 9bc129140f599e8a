/*
 * Binds the activity_allot_list layout: a container frame, a radio group and five radio buttons,
 * rb0 to rb4, with ids rb_0 to rb_4. bind checks eight ids in a fixed order and builds the binding
 * only when every one resolves. The first absent id ends with a NullPointerException carrying its
 * field name. getRoot hands back the LinearLayout that was bound.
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

public final class ActivityAllotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the activity_allot_list id sits on the root itself, findViewById returns the root, so this
   * field and rootView would be the same view.
   */
  @NonNull
  public final LinearLayout activityAllotList;

  @NonNull
  public final FrameLayout allotFrame;

  @NonNull
  public final RadioGroup allotRg;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  private ActivityAllotListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAllotList, @NonNull FrameLayout allotFrame,
      @NonNull RadioGroup allotRg, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4) {
    this.rootView = rootView;
    this.activityAllotList = activityAllotList;
    this.allotFrame = allotFrame;
    this.allotRg = allotRg;
    this.rb0 = rb0;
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
  public static ActivityAllotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate; XML layout params on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout itself rather than the
    // parent; attaching happens only through addView.
    View root = inflater.inflate(R.layout.activity_allot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllotListBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order is activityAllotList, allotFrame, allotRg, then rb0 through rb4; if both rb_2
    // and rb_4 are missing, the message names only rb2 because the first break stops the search.
    missingId: {
      missingId = "activityAllotList";
      LinearLayout activityAllotList = rootView.findViewById(R.id.activity_allot_list);
      if (activityAllotList == null) {
        break missingId;
      }

      missingId = "allotFrame";
      FrameLayout allotFrame = rootView.findViewById(R.id.allot_frame);
      if (allotFrame == null) {
        break missingId;
      }

      missingId = "allotRg";
      RadioGroup allotRg = rootView.findViewById(R.id.allot_rg);
      if (allotRg == null) {
        break missingId;
      }

      missingId = "rb0";
      RadioButton rb0 = rootView.findViewById(R.id.rb_0);
      if (rb0 == null) {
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

      // Reached only when all eight lookups found a view; the cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityAllotListBinding((LinearLayout) rootView, activityAllotList, allotFrame,
          allotRg, rb0, rb1, rb2, rb3, rb4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
