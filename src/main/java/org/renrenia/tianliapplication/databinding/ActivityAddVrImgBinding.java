/*
 * Binds the activity_add_vr_img layout: a save button, a name view, an image view, the title
 * include and spinnerMusic, which is typed as a TextView despite its name. bind looks these up in
 * the order btnSave, editName, imgAdd, include, spinnerMusic, and returns a binding only when all
 * five are found.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityAddVrImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView editName;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final IncludTitleBinding include;

  /**
   * Declared as TextView like editName, so callers get TextView methods only; the layout may use
   * any TextView subclass for either id.
   */
  @NonNull
  public final TextView spinnerMusic;

  private ActivityAddVrImgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextView editName, @NonNull ImageView imgAdd, @NonNull IncludTitleBinding include,
      @NonNull TextView spinnerMusic) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
    this.imgAdd = imgAdd;
    this.include = include;
    this.spinnerMusic = spinnerMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVrImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVrImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional addView below does that, so a null parent must
    // come with attachToParent false.
    View root = inflater.inflate(R.layout.activity_add_vr_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVrImgBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break exits this labelled block with missingId naming the view just sought; for
    // example, with btn_save present but edit_name absent, the exception says editName.
    missingId: {
      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "editName";
      TextView editName = rootView.findViewById(R.id.edit_name);
      if (editName == null) {
        break missingId;
      }

      missingId = "imgAdd";
      ImageView imgAdd = rootView.findViewById(R.id.img_add);
      if (imgAdd == null) {
        break missingId;
      }

      missingId = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The include id is resolved to a View first so IncludTitleBinding can bind the title's own
      // children.
      IncludTitleBinding binding_include = IncludTitleBinding.bind(include);

      missingId = "spinnerMusic";
      TextView spinnerMusic = rootView.findViewById(R.id.spinner_music);
      if (spinnerMusic == null) {
        break missingId;
      }

      return new ActivityAddVrImgBinding((ConstraintLayout) rootView, btnSave, editName, imgAdd,
          binding_include, spinnerMusic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
