/*
 * Binds the item_hghome_layout layout, a LinearLayout root with two TextViews located by id. bind
 * resolves item_count and then iten_month, constructs the binding only when both exist, and
 * otherwise throws a NullPointerException carrying the first missing field's name. Both inflate
 * overloads route through bind, so the same checks apply to inflated and existing views.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code item_hghome_layout.xml}.
 */
public final class ItemHghomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itenMonth;

  private ItemHghomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCount,
      @NonNull TextView itenMonth) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itenMonth = itenMonth;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHghomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHghomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.item_hghome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHghomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // If iten_month alone is absent, the message ends in "itenMonth". If item_count is absent, the
    // second lookup never runs.
    missingId: {
      id = R.id.item_count;
      missingId = "itemCount";
      TextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.iten_month;
      missingId = "itenMonth";
      TextView itenMonth = rootView.findViewById(id);
      if (itenMonth == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ItemHghomeLayoutBinding((LinearLayout) rootView, itemCount, itenMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
