/*
 * Binds an inflated list_layout, a LinearLayout root, to a Spinner, a ListView and a
 * SwipeRefreshLayout. inflate creates the tree, and bind resolves homeArea, list and refresh in
 * that order, throwing on the first absent view.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner homeArea;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * bind calls this only after all three lookups succeed.
   */
  private ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner homeArea,
      @NonNull ListView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.homeArea = homeArea;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. addView runs only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // findViewById searches the root and all its descendants, so the three views can sit at any
    // depth. The first null breaks out with its name in missingId.
    missingId: {
      id = R.id.home_area;
      missingId = "homeArea";
      Spinner homeArea = rootView.findViewById(id);
      if (homeArea == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingId = "refresh";
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ListLayoutBinding((LinearLayout) rootView, homeArea, list, refresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
