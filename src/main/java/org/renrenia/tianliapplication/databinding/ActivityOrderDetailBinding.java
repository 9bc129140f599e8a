/*
 * Gives typed access to every view of the order detail layout, so callers read and fill them
 * through fields rather than looking each id up themselves. Both inflate methods build the view
 * tree from R.layout.activity_order_detail and pass it to bind. bind looks up each required child
 * by id, in a fixed order, and only then calls the private constructor with all of them. The
 * result is either a binding whose root and 36 public view fields are all set, or an exception
 * naming the first id that was absent, so a partly filled binding is never returned.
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
import org.renrenia.tianliapplication.view.NoScrollListView;

/**
 * Holds only final references, set once in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root like the other fields, so it is a separate reference from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout activityOrderDetail;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView constructionName;

  @NonNull
  public final TextView constructionPhone;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView decorateName;

  @NonNull
  public final TextView homeOwnerName;

  @NonNull
  public final TextView homeOwnerPhone;

  @NonNull
  public final TextView isCircleWater;

  @NonNull
  public final TextView isConnectSpecs;

  @NonNull
  public final TextView isHead20;

  @NonNull
  public final TextView isHead25;

  @NonNull
  public final TextView isOutskirts;

  @NonNull
  public final TextView isPipeRight;

  @NonNull
  public final TextView lookImg;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView managerPhone;

  @NonNull
  public final TextView materialColor;

  /**
   * This and orderSh are the only fields typed as NoScrollListView rather than a platform widget;
   * they are stored as found, and callers supply their contents.
   */
  @NonNull
  public final NoScrollListView orderPress;

  @NonNull
  public final NoScrollListView orderSh;

  @NonNull
  public final TextView press;

  @NonNull
  public final TextView pressEndTime;

  @NonNull
  public final TextView pressStartTime;

  @NonNull
  public final TextView pressWorkerName;

  @NonNull
  public final TextView pressWorkerPhone;

  @NonNull
  public final TextView roomTypeName;

  @NonNull
  public final TextView safeCardNo;

  @NonNull
  public final TextView selfpress;

  @NonNull
  public final TextView serverNo;

  @NonNull
  public final TextView serverTime;

  @NonNull
  public final TextView serverWorkerName;

  @NonNull
  public final TextView serverWorkerPhone;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView warrantyCardNo;

  @NonNull
  public final TextView warrantyCardType;

  /**
   * Private, so bind is the only way in and every field is checked for presence first. Nearly all
   * parameters share the TextView type, so if two arguments in bind's call are swapped the code
   * still compiles but the fields point at the wrong views; keep the parameter order and the call
   * in step.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityOrderDetail, @NonNull TextView address,
      @NonNull TextView constructionName, @NonNull TextView constructionPhone,
      @NonNull TextView dealerName, @NonNull TextView decorateName,
      @NonNull TextView homeOwnerName, @NonNull TextView homeOwnerPhone,
      @NonNull TextView isCircleWater, @NonNull TextView isConnectSpecs,
      @NonNull TextView isHead20, @NonNull TextView isHead25, @NonNull TextView isOutskirts,
      @NonNull TextView isPipeRight, @NonNull TextView lookImg, @NonNull TextView managerName,
      @NonNull TextView managerPhone, @NonNull TextView materialColor,
      @NonNull NoScrollListView orderPress, @NonNull NoScrollListView orderSh,
      @NonNull TextView press, @NonNull TextView pressEndTime, @NonNull TextView pressStartTime,
      @NonNull TextView pressWorkerName, @NonNull TextView pressWorkerPhone,
      @NonNull TextView roomTypeName, @NonNull TextView safeCardNo, @NonNull TextView selfpress,
      @NonNull TextView serverNo, @NonNull TextView serverTime,
      @NonNull TextView serverWorkerName, @NonNull TextView serverWorkerPhone,
      @NonNull TextView temperature, @NonNull TextView tvRemark,
      @NonNull TextView warrantyCardNo, @NonNull TextView warrantyCardType) {
    this.rootView = rootView;
    this.activityOrderDetail = activityOrderDetail;
    this.address = address;
    this.constructionName = constructionName;
    this.constructionPhone = constructionPhone;
    this.dealerName = dealerName;
    this.decorateName = decorateName;
    this.homeOwnerName = homeOwnerName;
    this.homeOwnerPhone = homeOwnerPhone;
    this.isCircleWater = isCircleWater;
    this.isConnectSpecs = isConnectSpecs;
    this.isHead20 = isHead20;
    this.isHead25 = isHead25;
    this.isOutskirts = isOutskirts;
    this.isPipeRight = isPipeRight;
    this.lookImg = lookImg;
    this.managerName = managerName;
    this.managerPhone = managerPhone;
    this.materialColor = materialColor;
    this.orderPress = orderPress;
    this.orderSh = orderSh;
    this.press = press;
    this.pressEndTime = pressEndTime;
    this.pressStartTime = pressStartTime;
    this.pressWorkerName = pressWorkerName;
    this.pressWorkerPhone = pressWorkerPhone;
    this.roomTypeName = roomTypeName;
    this.safeCardNo = safeCardNo;
    this.selfpress = selfpress;
    this.serverNo = serverNo;
    this.serverTime = serverTime;
    this.serverWorkerName = serverWorkerName;
    this.serverWorkerPhone = serverWorkerPhone;
    this.temperature = temperature;
    this.tvRemark = tvRemark;
    this.warrantyCardNo = warrantyCardNo;
    this.warrantyCardType = warrantyCardType;
  }

  /**
   * Returns the same root view that bind received, which is what a caller puts on screen or adds
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. The root then gets no layout
   * params from a parent, and the caller attaches it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true, because then addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here always keeps the inflater from attaching the view. A non-null parent is still
    // used to build the root's layout params, and attaching, when asked for, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // With attachToParent true and parent null, this call fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent at this point, so if bind throws, the parent keeps the
    // inflated tree.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout and every id
   * below is present under it.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missing;
    // The labelled block lets every failed lookup jump straight to the throw after it. Falling
    // through to the end of the block cannot happen, because the block ends in a return.
    missingId: {
      // Setting the name before each lookup means that at any break, missing holds the name of the
      // view that was just not found. If address is absent, for example, missing is "address" when
      // the break runs.
      missing = "activityOrderDetail";
      LinearLayout activityOrderDetail = rootView.findViewById(R.id.activity_order_detail);
      if (activityOrderDetail == null) {
        break missingId;
      }

      missing = "address";
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missing = "constructionName";
      TextView constructionName = rootView.findViewById(R.id.construction_name);
      if (constructionName == null) {
        break missingId;
      }

      missing = "constructionPhone";
      TextView constructionPhone = rootView.findViewById(R.id.construction_phone);
      if (constructionPhone == null) {
        break missingId;
      }

      missing = "dealerName";
      TextView dealerName = rootView.findViewById(R.id.dealer_name);
      if (dealerName == null) {
        break missingId;
      }

      missing = "decorateName";
      TextView decorateName = rootView.findViewById(R.id.decorate_name);
      if (decorateName == null) {
        break missingId;
      }

      missing = "homeOwnerName";
      TextView homeOwnerName = rootView.findViewById(R.id.home_owner_name);
      if (homeOwnerName == null) {
        break missingId;
      }

      missing = "homeOwnerPhone";
      TextView homeOwnerPhone = rootView.findViewById(R.id.home_owner_phone);
      if (homeOwnerPhone == null) {
        break missingId;
      }

      missing = "isCircleWater";
      TextView isCircleWater = rootView.findViewById(R.id.is_circle_water);
      if (isCircleWater == null) {
        break missingId;
      }

      missing = "isConnectSpecs";
      TextView isConnectSpecs = rootView.findViewById(R.id.is_connect_specs);
      if (isConnectSpecs == null) {
        break missingId;
      }

      missing = "isHead20";
      TextView isHead20 = rootView.findViewById(R.id.is_head_20);
      if (isHead20 == null) {
        break missingId;
      }

      missing = "isHead25";
      TextView isHead25 = rootView.findViewById(R.id.is_head_25);
      if (isHead25 == null) {
        break missingId;
      }

      missing = "isOutskirts";
      TextView isOutskirts = rootView.findViewById(R.id.is_outskirts);
      if (isOutskirts == null) {
        break missingId;
      }

      missing = "isPipeRight";
      TextView isPipeRight = rootView.findViewById(R.id.is_pipe_right);
      if (isPipeRight == null) {
        break missingId;
      }

      missing = "lookImg";
      TextView lookImg = rootView.findViewById(R.id.look_img);
      if (lookImg == null) {
        break missingId;
      }

      missing = "managerName";
      TextView managerName = rootView.findViewById(R.id.manager_name);
      if (managerName == null) {
        break missingId;
      }

      missing = "managerPhone";
      TextView managerPhone = rootView.findViewById(R.id.manager_phone);
      if (managerPhone == null) {
        break missingId;
      }

      missing = "materialColor";
      TextView materialColor = rootView.findViewById(R.id.material_color);
      if (materialColor == null) {
        break missingId;
      }

      // findViewById is generic, so its result is cast to the declared type. A view that has this
      // id but is not a NoScrollListView raises ClassCastException here, not the missing-view
      // exception.
      missing = "orderPress";
      NoScrollListView orderPress = rootView.findViewById(R.id.order_press);
      if (orderPress == null) {
        break missingId;
      }

      missing = "orderSh";
      NoScrollListView orderSh = rootView.findViewById(R.id.order_sh);
      if (orderSh == null) {
        break missingId;
      }

      missing = "press";
      TextView press = rootView.findViewById(R.id.press);
      if (press == null) {
        break missingId;
      }

      missing = "pressEndTime";
      TextView pressEndTime = rootView.findViewById(R.id.press_end_time);
      if (pressEndTime == null) {
        break missingId;
      }

      missing = "pressStartTime";
      TextView pressStartTime = rootView.findViewById(R.id.press_start_time);
      if (pressStartTime == null) {
        break missingId;
      }

      missing = "pressWorkerName";
      TextView pressWorkerName = rootView.findViewById(R.id.press_worker_name);
      if (pressWorkerName == null) {
        break missingId;
      }

      missing = "pressWorkerPhone";
      TextView pressWorkerPhone = rootView.findViewById(R.id.press_worker_phone);
      if (pressWorkerPhone == null) {
        break missingId;
      }

      missing = "roomTypeName";
      TextView roomTypeName = rootView.findViewById(R.id.room_type_name);
      if (roomTypeName == null) {
        break missingId;
      }

      missing = "safeCardNo";
      TextView safeCardNo = rootView.findViewById(R.id.safe_card_no);
      if (safeCardNo == null) {
        break missingId;
      }

      missing = "selfpress";
      TextView selfpress = rootView.findViewById(R.id.selfpress);
      if (selfpress == null) {
        break missingId;
      }

      missing = "serverNo";
      TextView serverNo = rootView.findViewById(R.id.server_no);
      if (serverNo == null) {
        break missingId;
      }

      missing = "serverTime";
      TextView serverTime = rootView.findViewById(R.id.server_time);
      if (serverTime == null) {
        break missingId;
      }

      missing = "serverWorkerName";
      TextView serverWorkerName = rootView.findViewById(R.id.server_worker_name);
      if (serverWorkerName == null) {
        break missingId;
      }

      missing = "serverWorkerPhone";
      TextView serverWorkerPhone = rootView.findViewById(R.id.server_worker_phone);
      if (serverWorkerPhone == null) {
        break missingId;
      }

      missing = "temperature";
      TextView temperature = rootView.findViewById(R.id.temperature);
      if (temperature == null) {
        break missingId;
      }

      missing = "tvRemark";
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      missing = "warrantyCardNo";
      TextView warrantyCardNo = rootView.findViewById(R.id.warranty_card_no);
      if (warrantyCardNo == null) {
        break missingId;
      }

      missing = "warrantyCardType";
      TextView warrantyCardType = rootView.findViewById(R.id.warranty_card_type);
      if (warrantyCardType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast fails with ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, activityOrderDetail, address,
          constructionName, constructionPhone, dealerName, decorateName, homeOwnerName,
          homeOwnerPhone, isCircleWater, isConnectSpecs, isHead20, isHead25, isOutskirts,
          isPipeRight, lookImg, managerName, managerPhone, materialColor, orderPress, orderSh,
          press, pressEndTime, pressStartTime, pressWorkerName, pressWorkerPhone, roomTypeName,
          safeCardNo, selfpress, serverNo, serverTime, serverWorkerName, serverWorkerPhone,
          temperature, tvRemark, warrantyCardNo, warrantyCardType);
    }
    // For example, a layout without R.id.tv_remark gives "Missing required view with ID:
    // tvRemark". The field name is reported, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
