/*
 * Binds an inflated pop_ensure layout, a ConstraintLayout root, to six children: an EditText, a
 * RecyclerView, an ImageView, two TextViews and a plain View. inflate builds the tree and passes
 * it to bind. bind searches edtName, ensureRecycler, imgClose, textSave, textTitle and view3 in
 * that order and abandons the binding at the first one missing. Only references are kept; no
 * adapter, listener or text is set here.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class PopEnsureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView ensureRecycler;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final TextView textTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after every one of the six lookups returned a view.
   */
  private PopEnsureBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull RecyclerView ensureRecycler, @NonNull ImageView imgClose,
      @NonNull TextView textSave, @NonNull TextView textTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ensureRecycler = ensureRecycler;
    this.imgClose = imgClose;
    this.textSave = textSave;
    this.textTitle = textTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null. With false,
    // the parent only informs layout params.
    View root = inflater.inflate(R.layout.pop_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnsureBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its search. So if imgClose is absent, the exception
    // names "imgClose" and textSave, textTitle and view3 are not searched.
    missingId: {
      id = R.id.edt_name;
      missingId = "edtName";
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ensure_recycler;
      missingId = "ensureRecycler";
      RecyclerView ensureRecycler = rootView.findViewById(id);
      if (ensureRecycler == null) {
        break missingId;
      }

      id = R.id.img_close;
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_save;
      missingId = "textSave";
      TextView textSave = rootView.findViewById(id);
      if (textSave == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      missingId = "view3";
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new PopEnsureBinding((ConstraintLayout) rootView, edtName, ensureRecycler, imgClose,
          textSave, textTitle, view3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
