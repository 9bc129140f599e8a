/*
 * Binds an inflated item_img layout, a RelativeLayout root holding three ImageViews, to typed
 * fields. inflate creates the view tree, and bind resolves imgDelete, imgPlay and itemImg in that
 * order, failing on the first that is absent.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView itemImg;

  /**
   * Reached only from bind, once all three image views were found.
   */
  private ItemImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPlay, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPlay = imgPlay;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break out of this block skips the constructor and reaches the throw, carrying the name set
    // just before the failed lookup.
    missingId: {
      id = R.id.img_delete;
      missingId = "imgDelete";
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_play;
      missingId = "imgPlay";
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.item_img;
      missingId = "itemImg";
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast fails.
      return new ItemImgBinding((RelativeLayout) rootView, imgDelete, imgPlay, itemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
