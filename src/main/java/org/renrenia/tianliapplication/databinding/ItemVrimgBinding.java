/*
 * Binds an inflated item_vrimg layout, a ConstraintLayout root, to six typed children: a
 * Guideline, three ImageViews (itemImg, tvDelete, tvEdt), a TextView and a plain View. inflate
 * creates the tree and hands it to bind. bind searches the six ids in declaration order and stops
 * at the first one absent.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ItemVrimgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is an invisible ConstraintLayout helper, yet bind still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final ImageView tvEdt;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * bind is the only caller, after all six lookups succeeded.
   */
  private ItemVrimgBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView itemImg, @NonNull TextView textName, @NonNull ImageView tvDelete,
      @NonNull ImageView tvEdt, @NonNull View view) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemImg = itemImg;
    this.textName = textName;
    this.tvDelete = tvDelete;
    this.tvEdt = tvEdt;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. With false, the parent only shapes layout
    // params and the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.item_vrimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrimgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Setting id and missingId ahead of each search means a break reports that step. For example,
    // the message names "tvDelete" when guideline, itemImg and textName were found, and tvEdt and
    // view are then not searched.
    missingId: {
      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_img;
      missingId = "itemImg";
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.text_name;
      missingId = "textName";
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingId = "tvDelete";
      ImageView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edt;
      missingId = "tvEdt";
      ImageView tvEdt = rootView.findViewById(id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemVrimgBinding((ConstraintLayout) rootView, guideline, itemImg, textName,
          tvDelete, tvEdt, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
