/*
 * Gives typed, direct access to the root and the named child views of the intelligent_msg_fragment
 * layout. Both inflate methods inflate that layout and hand its root to bind. bind looks up each
 * required child in a fixed order and throws on the first one it cannot find; otherwise it passes
 * every view to the constructor. The constructor only stores what it receives in final fields, so
 * the references never change after binding. getRoot exposes the top-level ConstraintLayout under
 * which all the other views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class IntelligentMsgFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts its argument to ConstraintLayout before storing it,
   * so this is the same object that every other field was looked up under.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAlarmContentTv;

  @NonNull
  public final ImageView aiAlarmIc1;

  @NonNull
  public final ImageView aiAlarmIc2;

  @NonNull
  public final ImageView aiAlarmIc3;

  @NonNull
  public final ImageView aiAlarmIc4;

  @NonNull
  public final TextView buyAIAlarmBtn;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references in the layout
   * together. Which views belong to it is set in the layout XML, not here.
   */
  @NonNull
  public final Group buyAIAlarmGroup;

  /**
   * Typed as plain View, so only View methods are available without a cast; the layout may declare
   * a more specific class for this id.
   */
  @NonNull
  public final View buyAIAlarmRoot;

  @NonNull
  public final TextView buyAIAlarmTitleTv;

  @NonNull
  public final TextView buyCloudBtn;

  @NonNull
  public final RecyclerView calendarDateRv;

  @NonNull
  public final View calendarLine;

  /**
   * Its id comes from a different module's R class than most fields, but it is still searched for
   * under the same rootView.
   */
  @NonNull
  public final TextView calendarMonthTv;

  @NonNull
  public final View deviceClickArea;

  @NonNull
  public final View deviceControlRootView;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView devicePullDownIv;

  @NonNull
  public final ImageView deviceSettingIv;

  @NonNull
  public final TextView eventCountTv;

  /**
   * Typed as the library's SwipeRecyclerView rather than RecyclerView, so that type's extra API is
   * reachable without a cast. Its id also comes from another module's R class.
   */
  @NonNull
  public final SwipeRecyclerView eventRv;

  @NonNull
  public final ImageView eventTypePullDownIv;

  @NonNull
  public final View eventTypeRightView;

  @NonNull
  public final RecyclerView eventTypeRv;

  /**
   * The layout id is snake_case (goto_sdcard_video) while the field is camelCase. Renaming either
   * one does not rename the other.
   */
  @NonNull
  public final TextView gotoSdcardVideo;

  /**
   * Typed as ConstraintLayout, so callers can change its constraints directly; it is itself a
   * child found below rootView.
   */
  @NonNull
  public final ConstraintLayout msgDateRoot;

  @NonNull
  public final TextView msgDateTv;

  /**
   * Grouped with msgNoDeviceIv and msgNoDeviceTv only by name. The views this Group actually
   * controls are listed in the layout.
   */
  @NonNull
  public final Group msgNoDeviceGroup;

  @NonNull
  public final ImageView msgNoDeviceIv;

  @NonNull
  public final TextView msgNoDeviceTv;

  /**
   * The layout id ends in upper-case IV (msgSystemNoticeArrowIV) while the field ends in Iv. The
   * noMessage image and text fields differ from their ids in the same way.
   */
  @NonNull
  public final ImageView msgSystemNoticeArrowIv;

  @NonNull
  public final ImageView msgSystemNoticeCloseIv;

  @NonNull
  public final Group msgSystemNoticeGroup;

  @NonNull
  public final TextView msgSystemNoticeTip;

  @NonNull
  public final TextView msgTitleTv;

  @NonNull
  public final View noDeviceRoot;

  @NonNull
  public final Group noMessageGroup;

  @NonNull
  public final ImageView noMessageIv;

  @NonNull
  public final Group noMessageNoCloudGroup;

  @NonNull
  public final ImageView noMessageNoCloudIv;

  @NonNull
  public final View noMessageNoCloudRoot;

  @NonNull
  public final TextView noMessageNoCloudTv;

  @NonNull
  public final View noMessageRoot;

  @NonNull
  public final TextView noMessageTv;

  @NonNull
  public final TextView readMsgTv;

  /**
   * SmartRefreshLayout from the refresh library. Its id is defined in yet another module's R
   * class, so that module's resources must be present for bind to find it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remainCancelBtn;

  @NonNull
  public final TextView remainConfirmBtn;

  /**
   * Another nested ConstraintLayout. Its siblings remainEventTypeRoot, remainEventTypeRv and
   * remainLine are separate fields, even if some of them sit inside it in the layout.
   */
  @NonNull
  public final ConstraintLayout remainEventTypeLayout;

  @NonNull
  public final View remainEventTypeRoot;

  @NonNull
  public final RecyclerView remainEventTypeRv;

  @NonNull
  public final View remainLine;

  @NonNull
  public final TextView selectMsgTv;

  public IntelligentMsgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiAlarmContentTv, @NonNull ImageView aiAlarmIc1,
      @NonNull ImageView aiAlarmIc2, @NonNull ImageView aiAlarmIc3, @NonNull ImageView aiAlarmIc4,
      @NonNull TextView buyAIAlarmBtn, @NonNull Group buyAIAlarmGroup, @NonNull View buyAIAlarmRoot,
      @NonNull TextView buyAIAlarmTitleTv, @NonNull TextView buyCloudBtn,
      @NonNull RecyclerView calendarDateRv, @NonNull View calendarLine,
      @NonNull TextView calendarMonthTv, @NonNull View deviceClickArea,
      @NonNull View deviceControlRootView, @NonNull ImageView deviceIv,
      @NonNull TextView deviceNameTv, @NonNull ImageView devicePullDownIv,
      @NonNull ImageView deviceSettingIv, @NonNull TextView eventCountTv,
      @NonNull SwipeRecyclerView eventRv, @NonNull ImageView eventTypePullDownIv,
      @NonNull View eventTypeRightView, @NonNull RecyclerView eventTypeRv,
      @NonNull TextView gotoSdcardVideo, @NonNull ConstraintLayout msgDateRoot,
      @NonNull TextView msgDateTv, @NonNull Group msgNoDeviceGroup,
      @NonNull ImageView msgNoDeviceIv, @NonNull TextView msgNoDeviceTv,
      @NonNull ImageView msgSystemNoticeArrowIv, @NonNull ImageView msgSystemNoticeCloseIv,
      @NonNull Group msgSystemNoticeGroup, @NonNull TextView msgSystemNoticeTip,
      @NonNull TextView msgTitleTv, @NonNull View noDeviceRoot, @NonNull Group noMessageGroup,
      @NonNull ImageView noMessageIv, @NonNull Group noMessageNoCloudGroup,
      @NonNull ImageView noMessageNoCloudIv, @NonNull View noMessageNoCloudRoot,
      @NonNull TextView noMessageNoCloudTv, @NonNull View noMessageRoot,
      @NonNull TextView noMessageTv, @NonNull TextView readMsgTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView remainCancelBtn,
      @NonNull TextView remainConfirmBtn, @NonNull ConstraintLayout remainEventTypeLayout,
      @NonNull View remainEventTypeRoot, @NonNull RecyclerView remainEventTypeRv,
      @NonNull View remainLine, @NonNull TextView selectMsgTv) {
    // Each field is final and is written exactly once here, so a binding's references cannot be
    // swapped later.
    this.rootView = rootView;
    this.aiAlarmContentTv = aiAlarmContentTv;
    this.aiAlarmIc1 = aiAlarmIc1;
    this.aiAlarmIc2 = aiAlarmIc2;
    this.aiAlarmIc3 = aiAlarmIc3;
    this.aiAlarmIc4 = aiAlarmIc4;
    this.buyAIAlarmBtn = buyAIAlarmBtn;
    this.buyAIAlarmGroup = buyAIAlarmGroup;
    this.buyAIAlarmRoot = buyAIAlarmRoot;
    this.buyAIAlarmTitleTv = buyAIAlarmTitleTv;
    this.buyCloudBtn = buyCloudBtn;
    this.calendarDateRv = calendarDateRv;
    this.calendarLine = calendarLine;
    this.calendarMonthTv = calendarMonthTv;
    this.deviceClickArea = deviceClickArea;
    this.deviceControlRootView = deviceControlRootView;
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.devicePullDownIv = devicePullDownIv;
    this.deviceSettingIv = deviceSettingIv;
    this.eventCountTv = eventCountTv;
    this.eventRv = eventRv;
    this.eventTypePullDownIv = eventTypePullDownIv;
    this.eventTypeRightView = eventTypeRightView;
    this.eventTypeRv = eventTypeRv;
    this.gotoSdcardVideo = gotoSdcardVideo;
    this.msgDateRoot = msgDateRoot;
    this.msgDateTv = msgDateTv;
    this.msgNoDeviceGroup = msgNoDeviceGroup;
    this.msgNoDeviceIv = msgNoDeviceIv;
    this.msgNoDeviceTv = msgNoDeviceTv;
    this.msgSystemNoticeArrowIv = msgSystemNoticeArrowIv;
    this.msgSystemNoticeCloseIv = msgSystemNoticeCloseIv;
    this.msgSystemNoticeGroup = msgSystemNoticeGroup;
    this.msgSystemNoticeTip = msgSystemNoticeTip;
    this.msgTitleTv = msgTitleTv;
    this.noDeviceRoot = noDeviceRoot;
    this.noMessageGroup = noMessageGroup;
    this.noMessageIv = noMessageIv;
    this.noMessageNoCloudGroup = noMessageNoCloudGroup;
    this.noMessageNoCloudIv = noMessageNoCloudIv;
    this.noMessageNoCloudRoot = noMessageNoCloudRoot;
    this.noMessageNoCloudTv = noMessageNoCloudTv;
    this.noMessageRoot = noMessageRoot;
    this.noMessageTv = noMessageTv;
    this.readMsgTv = readMsgTv;
    this.refreshLayout = refreshLayout;
    this.remainCancelBtn = remainCancelBtn;
    this.remainConfirmBtn = remainConfirmBtn;
    this.remainEventTypeLayout = remainEventTypeLayout;
    this.remainEventTypeRoot = remainEventTypeRoot;
    this.remainEventTypeRv = remainEventTypeRv;
    this.remainLine = remainLine;
    this.selectMsgTv = selectMsgTv;
  }

  /**
   * Meets the ViewBinding contract by returning the stored ConstraintLayout. The return type is
   * narrower than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is inflated without parent-supplied layout params and is attached to
   * nothing. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IntelligentMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static IntelligentMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. LayoutInflater returns the parent when it attaches, so
    // attaching here would hand bind the wrong view.
    View root = inflater.inflate(R.layout.intelligent_msg_fragment, parent, false);
    if (attachToParent) {
      // Attachment happens before bind. bind does not depend on it, since it only searches below
      // root.
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. It throws NullPointerException naming the
   * first missing id. It throws ClassCastException if rootView is not a ConstraintLayout or if a
   * found view is not of its field's declared type.
   */
  @NonNull
  public static IntelligentMsgFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping all later lookups and the
    // return and reaching the throw below. For example, if aiAlarmIc3 is absent, id holds
    // R.id.aiAlarmIc3 at the break, and aiAlarmIc4 and every later view are never searched.
    missingId: {
      // Assigning id before the lookup, not after, is what lets the error name the view that
      // failed.
      id = R.id.aiAlarmContentTv;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing there has the id. Assigning its generic result to a typed variable inserts a cast
      // at this point.
      TextView aiAlarmContentTv = ViewBindings.findChildViewById(rootView, R.id.aiAlarmContentTv);
      if (aiAlarmContentTv == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc1;
      ImageView aiAlarmIc1 = ViewBindings.findChildViewById(rootView, R.id.aiAlarmIc1);
      if (aiAlarmIc1 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc2;
      ImageView aiAlarmIc2 = ViewBindings.findChildViewById(rootView, R.id.aiAlarmIc2);
      if (aiAlarmIc2 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc3;
      ImageView aiAlarmIc3 = ViewBindings.findChildViewById(rootView, R.id.aiAlarmIc3);
      if (aiAlarmIc3 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc4;
      ImageView aiAlarmIc4 = ViewBindings.findChildViewById(rootView, R.id.aiAlarmIc4);
      if (aiAlarmIc4 == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmBtn;
      TextView buyAIAlarmBtn = ViewBindings.findChildViewById(rootView, R.id.buyAIAlarmBtn);
      if (buyAIAlarmBtn == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmGroup;
      Group buyAIAlarmGroup = ViewBindings.findChildViewById(rootView, R.id.buyAIAlarmGroup);
      if (buyAIAlarmGroup == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmRoot;
      View buyAIAlarmRoot = ViewBindings.findChildViewById(rootView, R.id.buyAIAlarmRoot);
      if (buyAIAlarmRoot == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmTitleTv;
      TextView buyAIAlarmTitleTv = ViewBindings.findChildViewById(rootView, R.id.buyAIAlarmTitleTv);
      if (buyAIAlarmTitleTv == null) {
        break missingId;
      }

      id = R.id.buyCloudBtn;
      TextView buyCloudBtn = ViewBindings.findChildViewById(rootView, R.id.buyCloudBtn);
      if (buyCloudBtn == null) {
        break missingId;
      }

      id = R.id.calendarDateRv;
      RecyclerView calendarDateRv = ViewBindings.findChildViewById(rootView, R.id.calendarDateRv);
      if (calendarDateRv == null) {
        break missingId;
      }

      id = R.id.calendarLine;
      View calendarLine = ViewBindings.findChildViewById(rootView, R.id.calendarLine);
      if (calendarLine == null) {
        break missingId;
      }

      // Both the recorded id and the lookup use the other module's R class. The two lines must
      // name the same constant, or a miss would be reported under the wrong name.
      id = com.hm.base.R.id.calendarMonthTv;
      TextView calendarMonthTv = ViewBindings.findChildViewById(rootView, com.hm.base.R.id.calendarMonthTv);
      if (calendarMonthTv == null) {
        break missingId;
      }

      id = R.id.deviceClickArea;
      View deviceClickArea = ViewBindings.findChildViewById(rootView, R.id.deviceClickArea);
      if (deviceClickArea == null) {
        break missingId;
      }

      id = R.id.deviceControlRootView;
      View deviceControlRootView = ViewBindings.findChildViewById(rootView, R.id.deviceControlRootView);
      if (deviceControlRootView == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, R.id.deviceIv);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, R.id.deviceNameTv);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.devicePullDownIv;
      ImageView devicePullDownIv = ViewBindings.findChildViewById(rootView, R.id.devicePullDownIv);
      if (devicePullDownIv == null) {
        break missingId;
      }

      id = R.id.deviceSettingIv;
      ImageView deviceSettingIv = ViewBindings.findChildViewById(rootView, R.id.deviceSettingIv);
      if (deviceSettingIv == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, R.id.eventCountTv);
      if (eventCountTv == null) {
        break missingId;
      }

      // Same two-line rule as calendarMonthTv: the recorded id and the searched id must stay
      // identical.
      id = com.hm.base.R.id.eventRv;
      SwipeRecyclerView eventRv = ViewBindings.findChildViewById(rootView, com.hm.base.R.id.eventRv);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.eventTypePullDownIv;
      ImageView eventTypePullDownIv = ViewBindings.findChildViewById(rootView, R.id.eventTypePullDownIv);
      if (eventTypePullDownIv == null) {
        break missingId;
      }

      id = com.hm.base.R.id.eventTypeRightView;
      View eventTypeRightView = ViewBindings.findChildViewById(rootView, com.hm.base.R.id.eventTypeRightView);
      if (eventTypeRightView == null) {
        break missingId;
      }

      id = R.id.eventTypeRv;
      RecyclerView eventTypeRv = ViewBindings.findChildViewById(rootView, R.id.eventTypeRv);
      if (eventTypeRv == null) {
        break missingId;
      }

      // The id constant keeps the layout's snake_case name. Only the local variable and the field
      // use camelCase.
      id = R.id.goto_sdcard_video;
      TextView gotoSdcardVideo = ViewBindings.findChildViewById(rootView, R.id.goto_sdcard_video);
      if (gotoSdcardVideo == null) {
        break missingId;
      }

      id = R.id.msgDateRoot;
      // If the layout gives this id a class that is not a ConstraintLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout msgDateRoot = ViewBindings.findChildViewById(rootView, R.id.msgDateRoot);
      if (msgDateRoot == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, R.id.msgDateTv);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceGroup;
      Group msgNoDeviceGroup = ViewBindings.findChildViewById(rootView, R.id.msgNoDeviceGroup);
      if (msgNoDeviceGroup == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceIv;
      ImageView msgNoDeviceIv = ViewBindings.findChildViewById(rootView, R.id.msgNoDeviceIv);
      if (msgNoDeviceIv == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceTv;
      TextView msgNoDeviceTv = ViewBindings.findChildViewById(rootView, R.id.msgNoDeviceTv);
      if (msgNoDeviceTv == null) {
        break missingId;
      }

      // The constant ends in IV, matching the layout. The local variable ends in Iv to match the
      // field.
      id = R.id.msgSystemNoticeArrowIV;
      ImageView msgSystemNoticeArrowIv = ViewBindings.findChildViewById(rootView, R.id.msgSystemNoticeArrowIV);
      if (msgSystemNoticeArrowIv == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeCloseIV;
      ImageView msgSystemNoticeCloseIv = ViewBindings.findChildViewById(rootView, R.id.msgSystemNoticeCloseIV);
      if (msgSystemNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeGroup;
      Group msgSystemNoticeGroup = ViewBindings.findChildViewById(rootView, R.id.msgSystemNoticeGroup);
      if (msgSystemNoticeGroup == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeTip;
      TextView msgSystemNoticeTip = ViewBindings.findChildViewById(rootView, R.id.msgSystemNoticeTip);
      if (msgSystemNoticeTip == null) {
        break missingId;
      }

      id = R.id.msgTitleTv;
      TextView msgTitleTv = ViewBindings.findChildViewById(rootView, R.id.msgTitleTv);
      if (msgTitleTv == null) {
        break missingId;
      }

      id = R.id.noDeviceRoot;
      View noDeviceRoot = ViewBindings.findChildViewById(rootView, R.id.noDeviceRoot);
      if (noDeviceRoot == null) {
        break missingId;
      }

      id = R.id.noMessageGroup;
      Group noMessageGroup = ViewBindings.findChildViewById(rootView, R.id.noMessageGroup);
      if (noMessageGroup == null) {
        break missingId;
      }

      id = R.id.noMessageIV;
      ImageView noMessageIv = ViewBindings.findChildViewById(rootView, R.id.noMessageIV);
      if (noMessageIv == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudGroup;
      Group noMessageNoCloudGroup = ViewBindings.findChildViewById(rootView, R.id.noMessageNoCloudGroup);
      if (noMessageNoCloudGroup == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudIV;
      ImageView noMessageNoCloudIv = ViewBindings.findChildViewById(rootView, R.id.noMessageNoCloudIV);
      if (noMessageNoCloudIv == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudRoot;
      View noMessageNoCloudRoot = ViewBindings.findChildViewById(rootView, R.id.noMessageNoCloudRoot);
      if (noMessageNoCloudRoot == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudTV;
      TextView noMessageNoCloudTv = ViewBindings.findChildViewById(rootView, R.id.noMessageNoCloudTV);
      if (noMessageNoCloudTv == null) {
        break missingId;
      }

      id = R.id.noMessageRoot;
      View noMessageRoot = ViewBindings.findChildViewById(rootView, R.id.noMessageRoot);
      if (noMessageRoot == null) {
        break missingId;
      }

      id = R.id.noMessageTV;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, R.id.noMessageTV);
      if (noMessageTv == null) {
        break missingId;
      }

      id = R.id.readMsgTv;
      TextView readMsgTv = ViewBindings.findChildViewById(rootView, R.id.readMsgTv);
      if (readMsgTv == null) {
        break missingId;
      }

      // This id comes from a third R class. A layout that lacks it fails here, with the error
      // naming that module's id.
      id = com.torrelia.login.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remainCancelBtn;
      TextView remainCancelBtn = ViewBindings.findChildViewById(rootView, R.id.remainCancelBtn);
      if (remainCancelBtn == null) {
        break missingId;
      }

      id = R.id.remainConfirmBtn;
      TextView remainConfirmBtn = ViewBindings.findChildViewById(rootView, R.id.remainConfirmBtn);
      if (remainConfirmBtn == null) {
        break missingId;
      }

      id = R.id.remainEventTypeLayout;
      ConstraintLayout remainEventTypeLayout = ViewBindings.findChildViewById(rootView, R.id.remainEventTypeLayout);
      if (remainEventTypeLayout == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRoot;
      View remainEventTypeRoot = ViewBindings.findChildViewById(rootView, R.id.remainEventTypeRoot);
      if (remainEventTypeRoot == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRv;
      RecyclerView remainEventTypeRv = ViewBindings.findChildViewById(rootView, R.id.remainEventTypeRv);
      if (remainEventTypeRv == null) {
        break missingId;
      }

      id = R.id.remainLine;
      View remainLine = ViewBindings.findChildViewById(rootView, R.id.remainLine);
      if (remainLine == null) {
        break missingId;
      }

      // Last lookup. Falling past this check means every required view was found.
      id = R.id.selectMsgTv;
      TextView selectMsgTv = ViewBindings.findChildViewById(rootView, R.id.selectMsgTv);
      if (selectMsgTv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. Many adjacent parameters share a type (TextView,
      // View, ImageView), so a swapped argument would compile and silently bind the wrong view.
      // The order must match the constructor's parameter list exactly.
      return new IntelligentMsgFragmentBinding((ConstraintLayout) rootView, aiAlarmContentTv,
          aiAlarmIc1, aiAlarmIc2, aiAlarmIc3, aiAlarmIc4, buyAIAlarmBtn, buyAIAlarmGroup,
          buyAIAlarmRoot, buyAIAlarmTitleTv, buyCloudBtn, calendarDateRv, calendarLine,
          calendarMonthTv, deviceClickArea, deviceControlRootView, deviceIv, deviceNameTv,
          devicePullDownIv, deviceSettingIv, eventCountTv, eventRv, eventTypePullDownIv,
          eventTypeRightView, eventTypeRv, gotoSdcardVideo, msgDateRoot, msgDateTv, msgNoDeviceGroup,
          msgNoDeviceIv, msgNoDeviceTv, msgSystemNoticeArrowIv, msgSystemNoticeCloseIv,
          msgSystemNoticeGroup, msgSystemNoticeTip, msgTitleTv, noDeviceRoot, noMessageGroup,
          noMessageIv, noMessageNoCloudGroup, noMessageNoCloudIv, noMessageNoCloudRoot,
          noMessageNoCloudTv, noMessageRoot, noMessageTv, readMsgTv, refreshLayout,
          remainCancelBtn, remainConfirmBtn, remainEventTypeLayout, remainEventTypeRoot,
          remainEventTypeRv, remainLine, selectMsgTv);
    }
    // getResourceName returns the id in package:type/entry form, so the message shows the layout
    // id, not the field name. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
