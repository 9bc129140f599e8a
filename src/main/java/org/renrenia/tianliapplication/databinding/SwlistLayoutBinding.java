/*
 * Binds the swlist_layout layout, a LinearLayout root holding a SwipeMenuListView with id list and
 * a SwipeRefreshLayout with id refresh, into two public final fields. inflate builds the views and
 * hands the root to bind. bind looks up both children and throws if either is missing, so a
 * returned binding never holds a null view.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.SwipeMenu.SwipeMenuListView;

public final class SwlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private SwlistLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwipeMenuListView list,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned view the layout root rather than the parent. addView
    // then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.swlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwlistLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "list";
      SwipeMenuListView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "refresh";
      // This is reached only after list was found, so a missing refresh makes the message end in
      // refresh.
      SwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      return new SwlistLayoutBinding((LinearLayout) rootView, list, refresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
