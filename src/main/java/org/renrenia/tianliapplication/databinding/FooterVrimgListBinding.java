/*
 * Wraps an inflated footer layout whose root is a LinearLayout and exposes its save button, notify
 * text field and propagate image as typed fields. Callers either inflate the layout with one of
 * the two inflate overloads or pass an existing view to bind. Both routes end in bind, which looks
 * up each child by ID and fails if any child is absent.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/*
 * This class is used to access the various elements of R.layout.footer_vrimg_list.
 */
@SuppressWarnings("unused")
public final class FooterVrimgListBinding implements ViewBinding {
  /**
   * The root view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * View with the ID {@code btn_save}.
   */
  @NonNull
  public final Button btnSave;

  /**
   * View with the ID {@code edt_notify}.
   */
  @NonNull
  public final EditText edtNotify;

  /**
   * View with the ID {@code img_propagate}.
   */
  @NonNull
  public final ImageView imgPropagate;

  private FooterVrimgListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtNotify, @NonNull ImageView imgPropagate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtNotify = edtNotify;
    this.imgPropagate = imgPropagate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterVrimgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVrimgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's own
    // root and not the parent. Attaching is done below instead.
    View root = inflater.inflate(R.layout.footer_vrimg_list, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterVrimgListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;

    // Each failed lookup sets the name and breaks out of this block, which skips construction and
    // reaches the throw. For example, a layout without edt_notify ends the message with edtNotify.
    missingId: {
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }
      EditText edtNotify = rootView.findViewById(R.id.edt_notify);
      if (edtNotify == null) {
        missingId = "edtNotify";
        break missingId;
      }
      ImageView imgPropagate = rootView.findViewById(R.id.img_propagate);
      if (imgPropagate == null) {
        missingId = "imgPropagate";
        break missingId;
      }
      // The cast requires the root view to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FooterVrimgListBinding((LinearLayout) rootView, btnSave, edtNotify, imgPropagate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
