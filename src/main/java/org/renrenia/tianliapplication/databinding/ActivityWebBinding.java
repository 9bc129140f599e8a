/*
 * Binds a layout with a WebView and an included title bar under a ConstraintLayout root. bind
 * first wraps the include in its own IncludTitleBinding, then finds the WebView, and throws with
 * the field name if either id is absent.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludTitleBinding include;

  @NonNull
  public final WebView web;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull IncludTitleBinding include,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.include = include;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    missingId: {
      missing = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the WebView lookup, so it is created even when the
      // WebView turns out to be missing.
      IncludTitleBinding binding_include = IncludTitleBinding.bind(include);

      missing = "web";
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, otherwise this cast fails.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_include, web);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
