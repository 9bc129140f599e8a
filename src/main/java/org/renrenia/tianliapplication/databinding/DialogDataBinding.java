/*
 * Binds the dialog_data layout: a LinearLayout root with a DatePicker, a TimePicker and two
 * TextViews located by id inside it. Both inflate overloads end in bind, which resolves the four
 * children in sequence and throws a NullPointerException naming the first one it cannot find. A
 * successful call yields a binding whose public fields point at those exact views, and getRoot
 * returns the root the binding was built on.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

/**
 * A view binding class for the layout {@code dialog_data.xml}.
 */
public final class DialogDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker data;

  @NonNull
  public final TextView dialogNo;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TimePicker time;

  private DialogDataBinding(@NonNull LinearLayout rootView, @NonNull DatePicker data,
      @NonNull TextView dialogNo, @NonNull TextView dialogOk, @NonNull TimePicker time) {
    this.rootView = rootView;
    this.data = data;
    this.dialogNo = dialogNo;
    this.dialogOk = dialogOk;
    this.time = time;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    // The picker fields data and time are looked up first and last, with the two TextViews between
    // them. That order decides which name the exception reports when several views are absent.
    missingId: {
      id = R.id.data;
      missingId = "data";
      DatePicker data = rootView.findViewById(id);
      if (data == null) {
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

      id = R.id.time;
      missingId = "time";
      TimePicker time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new DialogDataBinding((LinearLayout) rootView, data, dialogNo, dialogOk, time);
    }
    // missingId is the field name, for example "dialogOk" for R.id.dialog_ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
