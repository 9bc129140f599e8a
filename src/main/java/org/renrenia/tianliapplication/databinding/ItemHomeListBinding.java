/*
 * Wraps one inflated item_home_list row so callers reach its ten child views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up every child once,
 * in a fixed order, and either builds the binding or throws naming the first view it could not
 * find. The object holds only final references, so it reflects the view tree as it stood at bind
 * time.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ItemHomeListBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnXgDa;

  @NonNull
  public final Button btnXgYy;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView serverType;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumble;

  @NonNull
  public final TextView tvPhnoe;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all ten lookups succeeded; none of the fields
   * can be null.
   */
  private ItemHomeListBinding(@NonNull LinearLayout rootView, @NonNull Button btnXgDa,
      @NonNull Button btnXgYy, @NonNull LinearLayout llBtn, @NonNull TextView serverType,
      @NonNull TextView tvAddr, @NonNull TextView tvNum, @NonNull TextView tvNumble,
      @NonNull TextView tvPhnoe, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnXgDa = btnXgDa;
    this.btnXgYy = btnXgYy;
    this.llBtn = llBtn;
    this.serverType = serverType;
    this.tvAddr = tvAddr;
    this.tvNum = tvNum;
    this.tvNumble = tvNumble;
    this.tvPhnoe = tvPhnoe;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the add to the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. id and missingId
    // are set before each lookup, so if tvAddr is absent after the first four were found, the
    // message ends in "tvAddr" and the later views are never searched.
    missingId: {
      id = R.id.btn_xg_da;
      missingId = "btnXgDa";
      Button btnXgDa = rootView.findViewById(id);
      if (btnXgDa == null) {
        break missingId;
      }

      id = R.id.btn_xg_yy;
      missingId = "btnXgYy";
      Button btnXgYy = rootView.findViewById(id);
      if (btnXgYy == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      missingId = "llBtn";
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.server_type;
      missingId = "serverType";
      TextView serverType = rootView.findViewById(id);
      if (serverType == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      missingId = "tvAddr";
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_num;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_numble;
      missingId = "tvNumble";
      TextView tvNumble = rootView.findViewById(id);
      if (tvNumble == null) {
        break missingId;
      }

      id = R.id.tv_phnoe;
      missingId = "tvPhnoe";
      TextView tvPhnoe = rootView.findViewById(id);
      if (tvPhnoe == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemHomeListBinding((LinearLayout) rootView, btnXgDa, btnXgYy, llBtn, serverType,
          tvAddr, tvNum, tvNumble, tvPhnoe, tvRemark, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
