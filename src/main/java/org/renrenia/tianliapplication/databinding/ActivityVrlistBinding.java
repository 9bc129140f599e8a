/*
 * Binds a list layout: a RecyclerView, a button, three FloatingActionButtons, a text view and an
 * included title bar, all on a ConstraintLayout root. bind looks up the children in field order
 * and wraps the included view in an IncludTitleBinding. Only when every lookup succeeds does it
 * create the binding; otherwise it throws with the first missing name.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.renrenia.tianliapplication.R;

public final class ActivityVrlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddVr;

  @NonNull
  public final FloatingActionButton imgAddVr;

  @NonNull
  public final FloatingActionButton imgLook;

  @NonNull
  public final FloatingActionButton imgMusic;

  /**
   * Holds the nested binding of the included title layout, not the included View itself, so its
   * children are reached through this field.
   */
  @NonNull
  public final IncludTitleBinding include;

  @NonNull
  public final RecyclerView recVr;

  @NonNull
  public final TextView textMusic;

  private ActivityVrlistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddVr,
      @NonNull FloatingActionButton imgAddVr, @NonNull FloatingActionButton imgLook,
      @NonNull FloatingActionButton imgMusic, @NonNull IncludTitleBinding include,
      @NonNull RecyclerView recVr, @NonNull TextView textMusic) {
    this.rootView = rootView;
    this.btnAddVr = btnAddVr;
    this.imgAddVr = imgAddVr;
    this.imgLook = imgLook;
    this.imgMusic = imgMusic;
    this.include = include;
    this.recVr = recVr;
    this.textMusic = textMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, never by the inflater, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_vrlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    missingId: {
      missing = "btnAddVr";
      Button btnAddVr = rootView.findViewById(R.id.btn_add_vr);
      if (btnAddVr == null) {
        break missingId;
      }

      missing = "imgAddVr";
      FloatingActionButton imgAddVr = rootView.findViewById(R.id.img_add_vr);
      if (imgAddVr == null) {
        break missingId;
      }

      missing = "imgLook";
      FloatingActionButton imgLook = rootView.findViewById(R.id.img_look);
      if (imgLook == null) {
        break missingId;
      }

      missing = "imgMusic";
      FloatingActionButton imgMusic = rootView.findViewById(R.id.img_music);
      if (imgMusic == null) {
        break missingId;
      }

      missing = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Wrapped as soon as the include is found, so this binding exists before rec_vr and
      // text_music are checked.
      IncludTitleBinding binding_include = IncludTitleBinding.bind(include);

      missing = "recVr";
      RecyclerView recVr = rootView.findViewById(R.id.rec_vr);
      if (recVr == null) {
        break missingId;
      }

      missing = "textMusic";
      TextView textMusic = rootView.findViewById(R.id.text_music);
      if (textMusic == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. binding_include is passed where the include would
      // go, which is why the field has the nested binding type.
      return new ActivityVrlistBinding((ConstraintLayout) rootView, btnAddVr, imgAddVr, imgLook,
          imgMusic, binding_include, recVr, textMusic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
