/*
 * Binds an inflated pop_list layout, a LinearLayout root containing one ListView, and exposes that
 * ListView as listPop. inflate builds the tree and bind confirms the ListView is present.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class PopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPop;

  /**
   * Only bind calls this, so listPop is set only once the ListView was found.
   */
  private PopListBinding(@NonNull LinearLayout rootView, @NonNull ListView listPop) {
    this.rootView = rootView;
    this.listPop = listPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true adds the root and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With one lookup, a break here always reports "listPop" in the exception.
    missingId: {
      id = R.id.list_pop;
      missingId = "listPop";
      ListView listPop = rootView.findViewById(id);
      if (listPop == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopListBinding((LinearLayout) rootView, listPop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
