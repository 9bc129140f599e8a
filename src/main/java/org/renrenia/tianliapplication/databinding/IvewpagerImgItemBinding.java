/*
 * Binds an inflated ivewpager_img_item layout, a RelativeLayout root with a Button and an
 * ImageView, to the fields btnLookBigimg and itemImg. inflate builds the tree and bind checks the
 * button first, then the image.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class IvewpagerImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLookBigimg;

  @NonNull
  public final ImageView itemImg;

  /**
   * Reached only through bind, so both fields are non-null.
   */
  private IvewpagerImgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLookBigimg, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.btnLookBigimg = btnLookBigimg;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvewpagerImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvewpagerImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attaching happens only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ivewpager_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvewpagerImgItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks to the throw with missingId naming it; if btnLookBigimg is absent,
    // itemImg is never searched.
    missingId: {
      id = R.id.btn_look_bigimg;
      missingId = "btnLookBigimg";
      Button btnLookBigimg = rootView.findViewById(id);
      if (btnLookBigimg == null) {
        break missingId;
      }

      id = R.id.item_img;
      missingId = "itemImg";
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new IvewpagerImgItemBinding((RelativeLayout) rootView, btnLookBigimg, itemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
