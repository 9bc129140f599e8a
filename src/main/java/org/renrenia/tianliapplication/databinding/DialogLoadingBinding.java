/*
 * Binds the dialog_loading layout, a RelativeLayout root with a single TextView looked up by id.
 * bind returns a binding only when that TextView exists and otherwise throws a
 * NullPointerException naming xlgLoadingText.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code dialog_loading.xml}.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView xlgLoadingText;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView xlgLoadingText) {
    this.rootView = rootView;
    this.xlgLoadingText = xlgLoadingText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added afterwards when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // With only one required view, the block can break at a single point, so the failure message
    // is always "Missing required view with ID: xlgLoadingText".
    missingId: {
      id = R.id.xlg_loading_text;
      missingId = "xlgLoadingText";
      TextView xlgLoadingText = rootView.findViewById(id);
      if (xlgLoadingText == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type throws ClassCastException.
      return new DialogLoadingBinding((RelativeLayout) rootView, xlgLoadingText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
