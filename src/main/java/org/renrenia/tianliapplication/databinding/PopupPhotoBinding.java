/*
 * Binds the popup_photo layout, a LinearLayout root with three buttons, into typed fields so
 * callers reach btn_cancel, btn_capture and btn_photo without their own lookups. Callers either
 * call inflate, which creates the views and then runs bind, or call bind on a view they already
 * inflated. Both paths end in the private constructor, which only stores the four references.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class PopupPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnPhoto;

  private PopupPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCapture, @NonNull Button btnPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCapture = btnCapture;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params but returns the
    // layout root itself, which is what bind needs. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // In this labeled block, any failed lookup breaks out to the throw, so the return is reached
    // only when all three buttons exist. If btn_capture is absent, the message ends in btnCapture,
    // the field name rather than the resource id.
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnCapture";
      Button btnCapture = rootView.findViewById(R.id.btn_capture);
      if (btnCapture == null) {
        break missingId;
      }

      missingId = "btnPhoto";
      Button btnPhoto = rootView.findViewById(R.id.btn_photo);
      if (btnPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PopupPhotoBinding((LinearLayout) rootView, btnCancel, btnCapture, btnPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
