/*
 * Binds an inflated item_orderpress layout, a LinearLayout root with five TextViews, to final
 * typed fields. inflate creates the tree from R.layout.item_orderpress and passes it to bind; bind
 * may also be called on a view inflated elsewhere. Lookups run in the order press, pressBz,
 * pressEndTime, pressStartTime, pressWorkerName, and the first absent one aborts the whole binding
 * with a NullPointerException.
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

public final class ItemOrderpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView press;

  @NonNull
  public final TextView pressBz;

  @NonNull
  public final TextView pressEndTime;

  @NonNull
  public final TextView pressStartTime;

  @NonNull
  public final TextView pressWorkerName;

  /**
   * The only caller is bind, after all five lookups returned non-null views.
   */
  private ItemOrderpressBinding(@NonNull LinearLayout rootView, @NonNull TextView press,
      @NonNull TextView pressBz, @NonNull TextView pressEndTime,
      @NonNull TextView pressStartTime, @NonNull TextView pressWorkerName) {
    this.rootView = rootView;
    this.press = press;
    this.pressBz = pressBz;
    this.pressEndTime = pressEndTime;
    this.pressStartTime = pressStartTime;
    this.pressWorkerName = pressWorkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The child is added separately and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_orderpress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderpressBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and name before searching, so a break reports exactly the field
    // whose view was missing, e.g. "pressEndTime" when only press and pressBz exist.
    missingId: {
      id = R.id.press;
      missingId = "press";
      TextView press = rootView.findViewById(id);
      if (press == null) {
        break missingId;
      }

      id = R.id.press_bz;
      missingId = "pressBz";
      TextView pressBz = rootView.findViewById(id);
      if (pressBz == null) {
        break missingId;
      }

      id = R.id.press_end_time;
      missingId = "pressEndTime";
      TextView pressEndTime = rootView.findViewById(id);
      if (pressEndTime == null) {
        break missingId;
      }

      id = R.id.press_start_time;
      missingId = "pressStartTime";
      TextView pressStartTime = rootView.findViewById(id);
      if (pressStartTime == null) {
        break missingId;
      }

      id = R.id.press_worker_name;
      missingId = "pressWorkerName";
      TextView pressWorkerName = rootView.findViewById(id);
      if (pressWorkerName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new ItemOrderpressBinding((LinearLayout) rootView, press, pressBz, pressEndTime,
          pressStartTime, pressWorkerName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
