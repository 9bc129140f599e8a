/*
 * Binds the photo layout: a FrameLayout root holding a ViewPager and a text view. The inflate
 * methods create the tree and bind checks that all three required views exist before building the
 * binding.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.renrenia.tianliapplication.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityPhoto;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private ActivityPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityPhoto, @NonNull TextView tvNum,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityPhoto = activityPhoto;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent supplies only layout params; attaching
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    // Lookups run in field order, so a layout missing both tv_num and viewpager reports "tvNum".
    missingId: {
      missing = "activityPhoto";
      FrameLayout activityPhoto = rootView.findViewById(R.id.activity_photo);
      if (activityPhoto == null) {
        break missingId;
      }

      missing = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missing = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout, otherwise ClassCastException.
      return new ActivityPhotoBinding((FrameLayout) rootView, activityPhoto, tvNum, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
