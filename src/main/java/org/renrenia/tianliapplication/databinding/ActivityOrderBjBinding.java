/*
 * Binds the views of the activity_order_bj layout to typed, final fields so an activity can reach
 * them without its own findViewById calls. Control flows from either inflate method, which
 * inflates the layout and may attach it, into bind. bind looks up each child view by its R.id and
 * hands all of them to the private constructor. That constructor is called only from bind, and
 * bind calls it only after every lookup has returned a view, so no public field of a returned
 * instance is null. The root passed to bind must be a LinearLayout, and a missing child ends in a
 * NullPointerException that names the field rather than in a partly filled binding.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.view.NoScrollGridView;
import org.renrenia.tianliapplication.view.NoScrollListView;

/**
 * Holds only references to live views, never copies of their content. Any text, selection or
 * checked state is read from and written to the views themselves, so reading through a field
 * reflects what the view holds at that moment.
 */
public final class ActivityOrderBjBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given to that class. It is kept private
   * and exposed only through getRoot, the accessor that ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.activity_order_detail. findViewById also tests the view it is called on, so
   * this is the root itself if the root carries that ID, and a separate child otherwise.
   */
  @NonNull
  public final LinearLayout activityOrderDetail;

  /**
   * btnGo, btnNext and btnTj come from R.id.btn_go, btn_next and btn_tj. This class sets no
   * listeners on them, so any click handling must be attached by the caller after inflate or bind.
   */
  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTj;

  /**
   * Read isChecked from this view at the moment the value is needed. The binding keeps no copy, so
   * a value read earlier can go stale after the user taps the box.
   */
  @NonNull
  public final CheckBox cbIsyuantu;

  /**
   * EditText fields such as constructionName and constructionPhone hold user input only inside the
   * view. getText returns the current contents, which may be empty, so callers must handle an
   * empty string before using the value.
   */
  @NonNull
  public final EditText constructionName;

  @NonNull
  public final EditText constructionPhone;

  /**
   * Spinner fields such as dealerName receive no adapter or listener here. What they show and
   * report comes from whatever the caller or the layout sets up.
   */
  @NonNull
  public final Spinner dealerName;

  @NonNull
  public final Spinner decorateName;

  /**
   * Declared as TextView, so methods that only EditText has need a cast even if the layout places
   * an EditText under R.id.edt_address.
   */
  @NonNull
  public final TextView edtAddress;

  /**
   * Declared with the project's NoScrollGridView class. bind assigns the findViewById result to
   * this type, so a layout that places a different class under R.id.grid_img fails with a
   * ClassCastException at bind time.
   */
  @NonNull
  public final NoScrollGridView gridImg;

  @NonNull
  public final EditText homeOwnerName;

  @NonNull
  public final EditText homeOwnerPhone;

  /**
   * ImageView under R.id.img_sign; this class sets no image on it, so what it shows comes from the
   * layout or the caller.
   */
  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final Spinner isCircleWater;

  @NonNull
  public final Spinner isConnectSpecs;

  @NonNull
  public final Spinner isHead20;

  @NonNull
  public final Spinner isHead25;

  @NonNull
  public final Spinner isMentao;

  @NonNull
  public final Spinner isOutskirts;

  @NonNull
  public final Spinner isPipeRight;

  @NonNull
  public final Spinner isZhafa;

  /**
   * The ll_ containers are bound as LinearLayout. Calling setVisibility on one of them hides or
   * shows its whole subtree at once, without touching each child field separately.
   */
  @NonNull
  public final LinearLayout llCircleWater;

  @NonNull
  public final LinearLayout llIsmentao;

  @NonNull
  public final LinearLayout llIszhafa;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llPress;

  @NonNull
  public final LinearLayout llServerType;

  @NonNull
  public final LinearLayout llSh;

  @NonNull
  public final LinearLayout llShName;

  @NonNull
  public final LinearLayout llShTime;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final EditText managerName;

  @NonNull
  public final EditText managerPhone;

  @NonNull
  public final Spinner materialColor;

  /**
   * orderPress and orderSh use the project's NoScrollListView class and have the same type
   * requirement as gridImg. No adapter is given to them here.
   */
  @NonNull
  public final NoScrollListView orderPress;

  @NonNull
  public final NoScrollListView orderSh;

  @NonNull
  public final Spinner orderShName;

  @NonNull
  public final TextView orderShNamet;

  @NonNull
  public final TextView orderShTime;

  @NonNull
  public final TextView pressEndTime;

  @NonNull
  public final TextView pressStartTime;

  @NonNull
  public final Spinner pressWorkerName;

  @NonNull
  public final TextView pressWorkerNamet;

  @NonNull
  public final TextView pressWorkerPhone;

  /**
   * RatingBar under R.id.rb_grade; its rating is a float that callers read from the view on
   * demand.
   */
  @NonNull
  public final RatingBar rbGrade;

  @NonNull
  public final Spinner roomTypeName;

  @NonNull
  public final TextView serverNo;

  @NonNull
  public final TextView serverTime;

  @NonNull
  public final Spinner serverWorkerName;

  @NonNull
  public final TextView serverWorkerNamet;

  @NonNull
  public final TextView serverWorkerPhnoe;

  @NonNull
  public final Spinner spIsGuide;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final EditText tvDsgjBum;

  @NonNull
  public final EditText tvGjBum;

  @NonNull
  public final EditText tvHsnwBum;

  @NonNull
  public final EditText tvPress;

  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final EditText tvSafeCard;

  @NonNull
  public final EditText tvSelfpress;

  @NonNull
  public final EditText tvTemperature;

  @NonNull
  public final EditText tvZfBum;

  @NonNull
  public final EditText warrantyCardNo;

  @NonNull
  public final Spinner warrantyCardTime;

  private ActivityOrderBjBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout activityOrderDetail,
                                 @NonNull Button btnGo,
                                 @NonNull Button btnNext,
                                 @NonNull Button btnTj,
                                 @NonNull CheckBox cbIsyuantu,
                                 @NonNull EditText constructionName,
                                 @NonNull EditText constructionPhone,
                                 @NonNull Spinner dealerName,
                                 @NonNull Spinner decorateName,
                                 @NonNull TextView edtAddress,
                                 @NonNull NoScrollGridView gridImg,
                                 @NonNull EditText homeOwnerName,
                                 @NonNull EditText homeOwnerPhone,
                                 @NonNull ImageView imgSign,
                                 @NonNull Spinner isCircleWater,
                                 @NonNull Spinner isConnectSpecs,
                                 @NonNull Spinner isHead20,
                                 @NonNull Spinner isHead25,
                                 @NonNull Spinner isMentao,
                                 @NonNull Spinner isOutskirts,
                                 @NonNull Spinner isPipeRight,
                                 @NonNull Spinner isZhafa,
                                 @NonNull LinearLayout llCircleWater,
                                 @NonNull LinearLayout llIsmentao,
                                 @NonNull LinearLayout llIszhafa,
                                 @NonNull LinearLayout llNew,
                                 @NonNull LinearLayout llPress,
                                 @NonNull LinearLayout llServerType,
                                 @NonNull LinearLayout llSh,
                                 @NonNull LinearLayout llShName,
                                 @NonNull LinearLayout llShTime,
                                 @NonNull LinearLayout llSign,
                                 @NonNull EditText managerName,
                                 @NonNull EditText managerPhone,
                                 @NonNull Spinner materialColor,
                                 @NonNull NoScrollListView orderPress,
                                 @NonNull NoScrollListView orderSh,
                                 @NonNull Spinner orderShName,
                                 @NonNull TextView orderShNamet,
                                 @NonNull TextView orderShTime,
                                 @NonNull TextView pressEndTime,
                                 @NonNull TextView pressStartTime,
                                 @NonNull Spinner pressWorkerName,
                                 @NonNull TextView pressWorkerNamet,
                                 @NonNull TextView pressWorkerPhone,
                                 @NonNull RatingBar rbGrade,
                                 @NonNull Spinner roomTypeName,
                                 @NonNull TextView serverNo,
                                 @NonNull TextView serverTime,
                                 @NonNull Spinner serverWorkerName,
                                 @NonNull TextView serverWorkerNamet,
                                 @NonNull TextView serverWorkerPhnoe,
                                 @NonNull Spinner spIsGuide,
                                 @NonNull TextView tvDealerName,
                                 @NonNull EditText tvDsgjBum,
                                 @NonNull EditText tvGjBum,
                                 @NonNull EditText tvHsnwBum,
                                 @NonNull EditText tvPress,
                                 @NonNull EditText tvRemark,
                                 @NonNull EditText tvSafeCard,
                                 @NonNull EditText tvSelfpress,
                                 @NonNull EditText tvTemperature,
                                 @NonNull EditText tvZfBum,
                                 @NonNull EditText warrantyCardNo,
                                 @NonNull Spinner warrantyCardTime) {
    // Assignments follow the parameter order one to one. rootView is stored as the very object
    // bind received, so getRoot returns that same view.
    this.rootView = rootView;
    this.activityOrderDetail = activityOrderDetail;
    this.btnGo = btnGo;
    this.btnNext = btnNext;
    this.btnTj = btnTj;
    this.cbIsyuantu = cbIsyuantu;
    this.constructionName = constructionName;
    this.constructionPhone = constructionPhone;
    this.dealerName = dealerName;
    this.decorateName = decorateName;
    this.edtAddress = edtAddress;
    this.gridImg = gridImg;
    this.homeOwnerName = homeOwnerName;
    this.homeOwnerPhone = homeOwnerPhone;
    this.imgSign = imgSign;
    this.isCircleWater = isCircleWater;
    this.isConnectSpecs = isConnectSpecs;
    this.isHead20 = isHead20;
    this.isHead25 = isHead25;
    this.isMentao = isMentao;
    this.isOutskirts = isOutskirts;
    this.isPipeRight = isPipeRight;
    this.isZhafa = isZhafa;
    this.llCircleWater = llCircleWater;
    this.llIsmentao = llIsmentao;
    this.llIszhafa = llIszhafa;
    this.llNew = llNew;
    this.llPress = llPress;
    this.llServerType = llServerType;
    this.llSh = llSh;
    this.llShName = llShName;
    this.llShTime = llShTime;
    this.llSign = llSign;
    this.managerName = managerName;
    this.managerPhone = managerPhone;
    this.materialColor = materialColor;
    this.orderPress = orderPress;
    this.orderSh = orderSh;
    this.orderShName = orderShName;
    this.orderShNamet = orderShNamet;
    this.orderShTime = orderShTime;
    this.pressEndTime = pressEndTime;
    this.pressStartTime = pressStartTime;
    this.pressWorkerName = pressWorkerName;
    this.pressWorkerNamet = pressWorkerNamet;
    this.pressWorkerPhone = pressWorkerPhone;
    this.rbGrade = rbGrade;
    this.roomTypeName = roomTypeName;
    this.serverNo = serverNo;
    this.serverTime = serverTime;
    this.serverWorkerName = serverWorkerName;
    this.serverWorkerNamet = serverWorkerNamet;
    this.serverWorkerPhnoe = serverWorkerPhnoe;
    this.spIsGuide = spIsGuide;
    this.tvDealerName = tvDealerName;
    this.tvDsgjBum = tvDsgjBum;
    this.tvGjBum = tvGjBum;
    this.tvHsnwBum = tvHsnwBum;
    this.tvPress = tvPress;
    this.tvRemark = tvRemark;
    this.tvSafeCard = tvSafeCard;
    this.tvSelfpress = tvSelfpress;
    this.tvTemperature = tvTemperature;
    this.tvZfBum = tvZfBum;
    this.warrantyCardNo = warrantyCardNo;
    this.warrantyCardTime = warrantyCardTime;
  }

  /**
   * For an instance from inflate, this is the freshly inflated view to pass to setContentView or
   * to add to a container. The narrowed LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes have no parent
   * to build LayoutParams from. The result suits Activity.setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOrderBjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams of the parent's type from the root's
   * layout_ attributes, even when attachToParent is false.
   */
  @NonNull
  public static ActivityOrderBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent instead of the
    // inflated view when it attaches. bind needs the inflated root, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_order_bj, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers passing true must
    // also pass a non-null parent. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the layout's IDs, such as a root inflated elsewhere.
   * It neither inflates nor attaches; it only finds and casts.
   */
  @NonNull
  public static ActivityOrderBjBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    // id and missingName are overwritten before every lookup, so after a break they describe the
    // lookup that failed. missingName is set before the first possible break, which meets Java's
    // definite-assignment rule for its use in the throw.
    String missingName;
    // The labeled block gives every failed lookup one shared exit: a break jumps to the throw
    // after the block, while success leaves through the return inside it. The throw is therefore
    // reached only by a break.
    missingId: {
      id = R.id.activity_order_detail;
      missingName = "activityOrderDetail";
      // findViewById searches rootView and its descendants and returns the first match. If an ID
      // occurs twice in the layout, the first view found is bound, not necessarily the intended
      // one.
      LinearLayout activityOrderDetail = rootView.findViewById(id);
      if (activityOrderDetail == null) {
        break missingId;
      }

      id = R.id.btn_go;
      missingName = "btnGo";
      // Example: if the layout has no R.id.btn_go, missingName is already "btnGo" when this check
      // breaks out. The message then reads "Missing required view with ID: btnGo", and no later
      // lookups run.
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      missingName = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_tj;
      missingName = "btnTj";
      Button btnTj = rootView.findViewById(id);
      if (btnTj == null) {
        break missingId;
      }

      id = R.id.cb_isyuantu;
      missingName = "cbIsyuantu";
      CheckBox cbIsyuantu = rootView.findViewById(id);
      if (cbIsyuantu == null) {
        break missingId;
      }

      id = R.id.construction_name;
      missingName = "constructionName";
      EditText constructionName = rootView.findViewById(id);
      if (constructionName == null) {
        break missingId;
      }

      id = R.id.construction_phone;
      missingName = "constructionPhone";
      EditText constructionPhone = rootView.findViewById(id);
      if (constructionPhone == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      missingName = "dealerName";
      Spinner dealerName = rootView.findViewById(id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.decorate_name;
      missingName = "decorateName";
      Spinner decorateName = rootView.findViewById(id);
      if (decorateName == null) {
        break missingId;
      }

      id = R.id.edt_address;
      missingName = "edtAddress";
      // A TextView local accepts any TextView subclass, EditText included, so swapping those two
      // widgets in the layout needs no change here.
      TextView edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.grid_img;
      missingName = "gridImg";
      // The generic findViewById result is cast to NoScrollGridView on this assignment. A view of
      // another class under R.id.grid_img throws ClassCastException here, before the null check is
      // reached.
      NoScrollGridView gridImg = rootView.findViewById(id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.home_owner_name;
      missingName = "homeOwnerName";
      EditText homeOwnerName = rootView.findViewById(id);
      if (homeOwnerName == null) {
        break missingId;
      }

      id = R.id.home_owner_phone;
      missingName = "homeOwnerPhone";
      EditText homeOwnerPhone = rootView.findViewById(id);
      if (homeOwnerPhone == null) {
        break missingId;
      }

      id = R.id.img_sign;
      missingName = "imgSign";
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.is_circle_water;
      missingName = "isCircleWater";
      // Each Spinner lookup follows the same pattern. A Spinner subclass under the ID binds fine,
      // while any other widget type throws ClassCastException at the assignment.
      Spinner isCircleWater = rootView.findViewById(id);
      if (isCircleWater == null) {
        break missingId;
      }

      id = R.id.is_connect_specs;
      missingName = "isConnectSpecs";
      Spinner isConnectSpecs = rootView.findViewById(id);
      if (isConnectSpecs == null) {
        break missingId;
      }

      id = R.id.is_head_20;
      missingName = "isHead20";
      Spinner isHead20 = rootView.findViewById(id);
      if (isHead20 == null) {
        break missingId;
      }

      id = R.id.is_head_25;
      missingName = "isHead25";
      Spinner isHead25 = rootView.findViewById(id);
      if (isHead25 == null) {
        break missingId;
      }

      id = R.id.is_mentao;
      missingName = "isMentao";
      Spinner isMentao = rootView.findViewById(id);
      if (isMentao == null) {
        break missingId;
      }

      id = R.id.is_outskirts;
      missingName = "isOutskirts";
      Spinner isOutskirts = rootView.findViewById(id);
      if (isOutskirts == null) {
        break missingId;
      }

      id = R.id.is_pipe_right;
      missingName = "isPipeRight";
      Spinner isPipeRight = rootView.findViewById(id);
      if (isPipeRight == null) {
        break missingId;
      }

      id = R.id.is_zhafa;
      missingName = "isZhafa";
      Spinner isZhafa = rootView.findViewById(id);
      if (isZhafa == null) {
        break missingId;
      }

      id = R.id.ll_circle_water;
      missingName = "llCircleWater";
      // LinearLayout lookups accept only LinearLayout or its subclasses. Turning one of these
      // containers into another layout type in the XML means changing the field type, the local
      // and the constructor parameter together.
      LinearLayout llCircleWater = rootView.findViewById(id);
      if (llCircleWater == null) {
        break missingId;
      }

      id = R.id.ll_ismentao;
      missingName = "llIsmentao";
      LinearLayout llIsmentao = rootView.findViewById(id);
      if (llIsmentao == null) {
        break missingId;
      }

      id = R.id.ll_iszhafa;
      missingName = "llIszhafa";
      LinearLayout llIszhafa = rootView.findViewById(id);
      if (llIszhafa == null) {
        break missingId;
      }

      id = R.id.ll_new;
      missingName = "llNew";
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_press;
      missingName = "llPress";
      LinearLayout llPress = rootView.findViewById(id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.ll_server_type;
      missingName = "llServerType";
      LinearLayout llServerType = rootView.findViewById(id);
      if (llServerType == null) {
        break missingId;
      }

      id = R.id.ll_sh;
      missingName = "llSh";
      LinearLayout llSh = rootView.findViewById(id);
      if (llSh == null) {
        break missingId;
      }

      id = R.id.ll_sh_name;
      missingName = "llShName";
      LinearLayout llShName = rootView.findViewById(id);
      if (llShName == null) {
        break missingId;
      }

      id = R.id.ll_sh_time;
      missingName = "llShTime";
      LinearLayout llShTime = rootView.findViewById(id);
      if (llShTime == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      missingName = "llSign";
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.manager_name;
      missingName = "managerName";
      EditText managerName = rootView.findViewById(id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.manager_phone;
      missingName = "managerPhone";
      EditText managerPhone = rootView.findViewById(id);
      if (managerPhone == null) {
        break missingId;
      }

      id = R.id.material_color;
      missingName = "materialColor";
      Spinner materialColor = rootView.findViewById(id);
      if (materialColor == null) {
        break missingId;
      }

      id = R.id.order_press;
      missingName = "orderPress";
      // NoScrollListView lookups carry the same class requirement as gridImg: a plain ListView
      // under R.id.order_press or R.id.order_sh fails the cast.
      NoScrollListView orderPress = rootView.findViewById(id);
      if (orderPress == null) {
        break missingId;
      }

      id = R.id.order_sh;
      missingName = "orderSh";
      NoScrollListView orderSh = rootView.findViewById(id);
      if (orderSh == null) {
        break missingId;
      }

      id = R.id.order_sh_name;
      missingName = "orderShName";
      Spinner orderShName = rootView.findViewById(id);
      if (orderShName == null) {
        break missingId;
      }

      id = R.id.order_sh_namet;
      missingName = "orderShNamet";
      TextView orderShNamet = rootView.findViewById(id);
      if (orderShNamet == null) {
        break missingId;
      }

      id = R.id.order_sh_time;
      missingName = "orderShTime";
      TextView orderShTime = rootView.findViewById(id);
      if (orderShTime == null) {
        break missingId;
      }

      id = R.id.press_end_time;
      missingName = "pressEndTime";
      TextView pressEndTime = rootView.findViewById(id);
      if (pressEndTime == null) {
        break missingId;
      }

      id = R.id.press_start_time;
      missingName = "pressStartTime";
      TextView pressStartTime = rootView.findViewById(id);
      if (pressStartTime == null) {
        break missingId;
      }

      id = R.id.press_worker_name;
      missingName = "pressWorkerName";
      Spinner pressWorkerName = rootView.findViewById(id);
      if (pressWorkerName == null) {
        break missingId;
      }

      id = R.id.press_worker_namet;
      missingName = "pressWorkerNamet";
      TextView pressWorkerNamet = rootView.findViewById(id);
      if (pressWorkerNamet == null) {
        break missingId;
      }

      id = R.id.press_worker_phone;
      missingName = "pressWorkerPhone";
      TextView pressWorkerPhone = rootView.findViewById(id);
      if (pressWorkerPhone == null) {
        break missingId;
      }

      id = R.id.rb_grade;
      missingName = "rbGrade";
      RatingBar rbGrade = rootView.findViewById(id);
      if (rbGrade == null) {
        break missingId;
      }

      id = R.id.room_type_name;
      missingName = "roomTypeName";
      Spinner roomTypeName = rootView.findViewById(id);
      if (roomTypeName == null) {
        break missingId;
      }

      id = R.id.server_no;
      missingName = "serverNo";
      TextView serverNo = rootView.findViewById(id);
      if (serverNo == null) {
        break missingId;
      }

      id = R.id.server_time;
      missingName = "serverTime";
      TextView serverTime = rootView.findViewById(id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.server_worker_name;
      missingName = "serverWorkerName";
      Spinner serverWorkerName = rootView.findViewById(id);
      if (serverWorkerName == null) {
        break missingId;
      }

      id = R.id.server_worker_namet;
      missingName = "serverWorkerNamet";
      TextView serverWorkerNamet = rootView.findViewById(id);
      if (serverWorkerNamet == null) {
        break missingId;
      }

      // missingName spells the field exactly as declared, so the error text matches the field name
      // a maintainer will search for in this class.
      id = R.id.server_worker_phnoe;
      missingName = "serverWorkerPhnoe";
      TextView serverWorkerPhnoe = rootView.findViewById(id);
      if (serverWorkerPhnoe == null) {
        break missingId;
      }

      id = R.id.sp_is_guide;
      missingName = "spIsGuide";
      Spinner spIsGuide = rootView.findViewById(id);
      if (spIsGuide == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name;
      missingName = "tvDealerName";
      TextView tvDealerName = rootView.findViewById(id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tv_dsgj_bum;
      missingName = "tvDsgjBum";
      EditText tvDsgjBum = rootView.findViewById(id);
      if (tvDsgjBum == null) {
        break missingId;
      }

      id = R.id.tv_gj_bum;
      missingName = "tvGjBum";
      EditText tvGjBum = rootView.findViewById(id);
      if (tvGjBum == null) {
        break missingId;
      }

      id = R.id.tv_hsnw_bum;
      missingName = "tvHsnwBum";
      EditText tvHsnwBum = rootView.findViewById(id);
      if (tvHsnwBum == null) {
        break missingId;
      }

      id = R.id.tv_press;
      missingName = "tvPress";
      EditText tvPress = rootView.findViewById(id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      missingName = "tvRemark";
      EditText tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_safe_card;
      missingName = "tvSafeCard";
      EditText tvSafeCard = rootView.findViewById(id);
      if (tvSafeCard == null) {
        break missingId;
      }

      id = R.id.tv_selfpress;
      missingName = "tvSelfpress";
      EditText tvSelfpress = rootView.findViewById(id);
      if (tvSelfpress == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      missingName = "tvTemperature";
      EditText tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_zf_bum;
      missingName = "tvZfBum";
      EditText tvZfBum = rootView.findViewById(id);
      if (tvZfBum == null) {
        break missingId;
      }

      id = R.id.warranty_card_no;
      missingName = "warrantyCardNo";
      EditText warrantyCardNo = rootView.findViewById(id);
      if (warrantyCardNo == null) {
        break missingId;
      }

      id = R.id.warranty_card_time;
      missingName = "warrantyCardTime";
      // Last lookup; reaching the return below means every earlier null check passed and all
      // locals are non-null.
      Spinner warrantyCardTime = rootView.findViewById(id);
      if (warrantyCardTime == null) {
        break missingId;
      }

      // The constructor arguments are positional and many share a type. Swapping two EditText or
      // Spinner arguments would still compile but bind fields to the wrong views. The cast runs
      // after all lookups and throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderBjBinding((LinearLayout) rootView, activityOrderDetail,
              btnGo,
              btnNext,
              btnTj,
              cbIsyuantu,
              constructionName,
              constructionPhone,
              dealerName,
              decorateName,
              edtAddress,
              gridImg,
              homeOwnerName,
              homeOwnerPhone,
              imgSign,
              isCircleWater,
              isConnectSpecs,
              isHead20,
              isHead25,
              isMentao,
              isOutskirts,
              isPipeRight,
              isZhafa,
              llCircleWater,
              llIsmentao,
              llIszhafa,
              llNew,
              llPress,
              llServerType,
              llSh,
              llShName,
              llShTime,
              llSign,
              managerName,
              managerPhone,
              materialColor,
              orderPress,
              orderSh,
              orderShName,
              orderShNamet,
              orderShTime,
              pressEndTime,
              pressStartTime,
              pressWorkerName,
              pressWorkerNamet,
              pressWorkerPhone,
              rbGrade,
              roomTypeName,
              serverNo,
              serverTime,
              serverWorkerName,
              serverWorkerNamet,
              serverWorkerPhnoe,
              spIsGuide,
              tvDealerName,
              tvDsgjBum,
              tvGjBum,
              tvHsnwBum,
              tvPress,
              tvRemark,
              tvSafeCard,
              tvSelfpress,
              tvTemperature,
              tvZfBum,
              warrantyCardNo,
              warrantyCardTime);
    }
    // Reached only through a break out of the block. The exception is an unchecked
    // NullPointerException, so bind and inflate never return null and callers are not forced to
    // catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
