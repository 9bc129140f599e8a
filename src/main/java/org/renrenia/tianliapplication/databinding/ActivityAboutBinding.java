/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree, and bind finds
 * each required child by id, wrapping the in_top include in its own IncludTitleBinding. Both
 * inflate overloads end in bind, so the same checks run whether the tree was inflated here or by a
 * caller. The private constructor runs only after every lookup succeeds, so no field of a returned
 * binding is null; otherwise bind throws a NullPointerException naming the view.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludTitleBinding inTop;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat llPrivacyagree;

  @NonNull
  public final TextView textView;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull IncludTitleBinding inTop, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayoutCompat llPrivacyagree, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.inTop = inTop;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llPrivacyagree = llPrivacyagree;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params set on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but the view is attached only by the addView
    // below; with attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so a break leaves it naming the first absent view:
    // if R.id.in_top is missing, the message ends with inTop and the later lookups never run.
    missingId: {
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "inTop";
      View inTop = rootView.findViewById(R.id.in_top);
      if (inTop == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to IncludTitleBinding.bind to get the
      // title's own fields.
      IncludTitleBinding binding_inTop = IncludTitleBinding.bind(inTop);

      missingId = "linearLayoutCompat";
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(R.id.linearLayoutCompat);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      missingId = "linearLayoutCompat2";
      LinearLayoutCompat linearLayoutCompat2 = rootView.findViewById(R.id.linearLayoutCompat2);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      missingId = "llPrivacyagree";
      LinearLayoutCompat llPrivacyagree = rootView.findViewById(R.id.ll_privacyagree);
      if (llPrivacyagree == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imageView, binding_inTop,
          linearLayoutCompat, linearLayoutCompat2, llPrivacyagree, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
