/*
 * Binds the layout with a button, a RecyclerView and an included title bar on a ConstraintLayout
 * root. Through bind, the included view is wrapped in its own IncludTitleBinding, so callers reach
 * the title's children through inTop.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityVrAddlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final IncludTitleBinding inTop;

  @NonNull
  public final RecyclerView recVr;

  private ActivityVrAddlistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull IncludTitleBinding inTop, @NonNull RecyclerView recVr) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.inTop = inTop;
    this.recVr = recVr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrAddlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrAddlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr_addlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrAddlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    missingId: {
      missing = "btnSub";
      Button btnSub = rootView.findViewById(R.id.btn_sub);
      if (btnSub == null) {
        break missingId;
      }

      missing = "inTop";
      View inTop = rootView.findViewById(R.id.in_top);
      if (inTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before rec_vr is looked up,
      // and it is stored in place of the bare view.
      IncludTitleBinding binding_inTop = IncludTitleBinding.bind(inTop);

      missing = "recVr";
      RecyclerView recVr = rootView.findViewById(R.id.rec_vr);
      if (recVr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. binding_inTop is passed where the
      // include would go, so the field has the nested binding type.
      return new ActivityVrAddlistBinding((ConstraintLayout) rootView, btnSub, binding_inTop,
          recVr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
