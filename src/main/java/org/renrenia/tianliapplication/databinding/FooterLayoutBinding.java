/*
 * Binds the footer_layout layout: a LinearLayout root containing a ProgressBar and a TextView,
 * each found by id. The inflate overloads build the tree and delegate to bind, which needs both
 * children present and otherwise throws before any binding exists. getRoot hands back the root so
 * callers can attach or show it themselves.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code footer_layout.xml}.
 */
public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar footerPb;

  @NonNull
  public final TextView footerTv;

  private FooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar footerPb,
      @NonNull TextView footerTv) {
    this.rootView = rootView;
    this.footerPb = footerPb;
    this.footerTv = footerTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // footer_pb is checked before footer_tv, so when both are absent the message names only
    // "footerPb".
    missingId: {
      id = R.id.footer_pb;
      missingId = "footerPb";
      ProgressBar footerPb = rootView.findViewById(id);
      if (footerPb == null) {
        break missingId;
      }

      id = R.id.footer_tv;
      missingId = "footerTv";
      TextView footerTv = rootView.findViewById(id);
      if (footerTv == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FooterLayoutBinding((LinearLayout) rootView, footerPb, footerTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
