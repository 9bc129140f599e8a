/*
 * Binds the dialog_hint layout, whose LinearLayout root holds three TextViews found by id. inflate
 * creates the tree from the layout resource and passes it to bind. bind checks each child in turn
 * and constructs the binding only when all three are present; otherwise it throws, naming the
 * first missing field. The binding keeps no state beyond these view references.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code dialog_hint.xml}.
 */
public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogNo;

  @NonNull
  public final TextView dialogOk;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogContent,
      @NonNull TextView dialogNo, @NonNull TextView dialogOk) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogNo = dialogNo;
    this.dialogOk = dialogOk;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // For example, a layout that lacks dialog_no but has the others fails after dialogContent
    // succeeds, with the message ending in "dialogNo". dialog_ok is then never looked up.
    missingId: {
      id = R.id.dialog_content;
      missingId = "dialogContent";
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      missingId = "dialogNo";
      TextView dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      missingId = "dialogOk";
      TextView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      return new DialogHintBinding((LinearLayout) rootView, dialogContent, dialogNo, dialogOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
