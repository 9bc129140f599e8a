/*
 * Binds the activity_count_detail layout to its ListView countList and its SwipeRefreshLayout
 * refresh, both required. bind finds countList first, then refresh; if either id is absent it
 * throws a NullPointerException with that field's name.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityCountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActivityCountDetailBinding(@NonNull LinearLayout rootView, @NonNull ListView countList,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.countList = countList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; layout params on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView call below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_count_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // If count_list is missing, refresh is never searched and the message ends in countList.
    missingId: {
      missingId = "countList";
      ListView countList = rootView.findViewById(R.id.count_list);
      if (countList == null) {
        break missingId;
      }

      missingId = "refresh";
      SwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityCountDetailBinding((LinearLayout) rootView, countList, refresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
