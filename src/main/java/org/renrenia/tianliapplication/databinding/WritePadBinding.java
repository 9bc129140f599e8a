/*
 * Binds the write_pad layout, whose LinearLayout root holds a FrameLayout with id tablet_view and
 * three buttons for cancel, clear and ok, into typed public fields. Views come either from
 * inflate, which creates the hierarchy and passes its root to bind, or from bind on an existing
 * root. The constructor is private, so every instance has passed bind's checks.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class WritePadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabletView;

  @NonNull
  public final Button writePadCancel;

  @NonNull
  public final Button writePadClear;

  @NonNull
  public final Button writePadOk;

  private WritePadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabletView,
      @NonNull Button writePadCancel, @NonNull Button writePadClear, @NonNull Button writePadOk) {
    this.rootView = rootView;
    this.tabletView = tabletView;
    this.writePadCancel = writePadCancel;
    this.writePadClear = writePadClear;
    this.writePadOk = writePadOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, so the view passed to bind is always the
    // inflated root and never the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.write_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritePadBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, with tablet_view
      // present but write_pad_clear absent, missingId is writePadClear when the
      // NullPointerException is thrown.
      missingId = "tabletView";
      FrameLayout tabletView = rootView.findViewById(R.id.tablet_view);
      if (tabletView == null) {
        break missingId;
      }

      missingId = "writePadCancel";
      Button writePadCancel = rootView.findViewById(R.id.write_pad_cancel);
      if (writePadCancel == null) {
        break missingId;
      }

      missingId = "writePadClear";
      Button writePadClear = rootView.findViewById(R.id.write_pad_clear);
      if (writePadClear == null) {
        break missingId;
      }

      missingId = "writePadOk";
      Button writePadOk = rootView.findViewById(R.id.write_pad_ok);
      if (writePadOk == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here even if all four views were found.
      return new WritePadBinding((LinearLayout) rootView, tabletView, writePadCancel,
          writePadClear, writePadOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
