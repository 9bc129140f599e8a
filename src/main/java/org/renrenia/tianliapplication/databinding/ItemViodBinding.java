/*
 * Binds an inflated item_viod layout, a ConstraintLayout root with one VideoView, and exposes it
 * as video. inflate builds the tree and bind checks that the VideoView exists before wrapping it.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ItemViodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView video;

  private ItemViodBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true adds the root and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_viod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViodBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Even with a single lookup the labeled block is kept, so a missing video reaches the common
    // throw with "video" as the name.
    missingId: {
      id = R.id.video;
      missingId = "video";
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new ItemViodBinding((ConstraintLayout) rootView, video);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
