/*
 * Binds the item_countdetail_layout layout: a LinearLayout root with four TextViews found by id
 * within it. Callers either inflate the layout, optionally into a parent, or bind an already
 * inflated view. Both routes end in bind, which resolves all four children before constructing the
 * binding and throws, naming the first one missing. Each successful binding holds fixed references
 * to the root and those TextViews.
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
 * A view binding class for the layout {@code item_countdetail_layout.xml}.
 */
public final class ItemCountdetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvTime;

  private ItemCountdetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddr,
      @NonNull TextView tvCount, @NonNull TextView tvOrderid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAddr = tvAddr;
    this.tvCount = tvCount;
    this.tvOrderid = tvOrderid;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountdetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountdetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout parameters. The root
    // is added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_countdetail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountdetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // The reported names are field names, not resource names. For example, a missing tv_orderid
    // yields a message ending in "tvOrderid", after tvAddr and tvCount have already been found.
    missingId: {
      id = R.id.tv_addr;
      missingId = "tvAddr";
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_orderid;
      missingId = "tvOrderid";
      TextView tvOrderid = rootView.findViewById(id);
      if (tvOrderid == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All four TextViews are non-null at this point, matching the constructor's @NonNull
      // parameters.
      return new ItemCountdetailLayoutBinding((LinearLayout) rootView, tvAddr, tvCount, tvOrderid,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
