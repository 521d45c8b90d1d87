/*
 * Binds the fragment_device_list_v2 layout to nineteen typed child references plus its
 * ConstraintLayout root. inflate creates the tree, and bind resolves every child by resource ID in
 * a fixed order before calling the constructor once. All children are required. The first lookup
 * that returns null stops binding and throws, so a caller never receives a partly filled binding.
 * The fields are final and hold the same view objects that sit in the tree, so changing them
 * changes what is on screen.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.banner.DeviceListPopupBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;

public final class DeviceListV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIconIv;

  @NonNull
  public final Guideline bgGLine;

  @NonNull
  public final TextView careLogo;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final TextView multiScreenBtn;

  @NonNull
  public final ImageView noneAddDeviceBtn;

  @NonNull
  public final TextView noneContentTv;

  @NonNull
  public final Group noneDeviceGroup;

  @NonNull
  public final RoundedImageView noneDeviceIv;

  @NonNull
  public final View noneDeviceView;

  @NonNull
  public final Group noticeBoardGroup;

  @NonNull
  public final View noticeBoardView;

  @NonNull
  public final TextView noticeBtn;

  @NonNull
  public final ImageView noticeIconIv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final DeviceListPopupBanner popupAdBanner;

  @NonNull
  public final ImageView popupAdCloseIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View titleView;

  /**
   * Stores the references exactly as passed, without checks. Only bind guarantees they are
   * non-null and come from one tree, so prefer bind over calling this directly.
   */
  public DeviceListV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIconIv,
      @NonNull Guideline bgGLine, @NonNull TextView careLogo, @NonNull RecyclerView deviceListRv,
      @NonNull TextView multiScreenBtn, @NonNull ImageView noneAddDeviceBtn,
      @NonNull TextView noneContentTv, @NonNull Group noneDeviceGroup,
      @NonNull RoundedImageView noneDeviceIv, @NonNull View noneDeviceView,
      @NonNull Group noticeBoardGroup, @NonNull View noticeBoardView, @NonNull TextView noticeBtn,
      @NonNull ImageView noticeIconIv, @NonNull TextView noticeTv,
      @NonNull DeviceListPopupBanner popupAdBanner, @NonNull ImageView popupAdCloseIv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.addIconIv = addIconIv;
    this.bgGLine = bgGLine;
    this.careLogo = careLogo;
    this.deviceListRv = deviceListRv;
    this.multiScreenBtn = multiScreenBtn;
    this.noneAddDeviceBtn = noneAddDeviceBtn;
    this.noneContentTv = noneContentTv;
    this.noneDeviceGroup = noneDeviceGroup;
    this.noneDeviceIv = noneDeviceIv;
    this.noneDeviceView = noneDeviceView;
    this.noticeBoardGroup = noticeBoardGroup;
    this.noticeBoardView = noticeBoardView;
    this.noticeBtn = noticeBtn;
    this.noticeIconIv = noticeIconIv;
    this.noticeTv = noticeTv;
    this.popupAdBanner = popupAdBanner;
    this.popupAdCloseIv = popupAdCloseIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, which is the same object
    // inflate created.
    return rootView;
  }

  @NonNull
  public static DeviceListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent-derived layout params; a caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. Passing parent only gives the root layout params
    // that fit that container, and the separate addView attaches it. So a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id and then jumps out of the labeled block on
    // null. This way the code after the block knows which ID failed, and only the first missing
    // child is ever reported, even if several are absent.
    missingId: {
      id = R.id.addIconIv;
      ImageView addIconIv = ViewBindings.findChildViewById(rootView, id);
      if (addIconIv == null) {
        break missingId;
      }

      // A Guideline is matched by ID like any other child, so it must carry bgGLine in the layout
      // even though it only positions other views.
      id = R.id.bgGLine;
      Guideline bgGLine = ViewBindings.findChildViewById(rootView, id);
      if (bgGLine == null) {
        break missingId;
      }

      id = R.id.careLogo;
      TextView careLogo = ViewBindings.findChildViewById(rootView, id);
      if (careLogo == null) {
        break missingId;
      }

      // The resource ID is device_list_rv while the field is deviceListRv. Renaming the ID in the
      // layout means changing this constant, not the field.
      id = R.id.device_list_rv;
      RecyclerView deviceListRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.multiScreenBtn;
      TextView multiScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenBtn == null) {
        break missingId;
      }

      id = R.id.noneAddDeviceBtn;
      ImageView noneAddDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneAddDeviceBtn == null) {
        break missingId;
      }

      id = R.id.noneContentTv;
      TextView noneContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noneContentTv == null) {
        break missingId;
      }

      // Both Group widgets are looked up as ordinary children, so a Group left out of the layout
      // fails binding just like a visible view would.
      id = R.id.noneDeviceGroup;
      Group noneDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceGroup == null) {
        break missingId;
      }

      id = R.id.noneDeviceIv;
      RoundedImageView noneDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceIv == null) {
        break missingId;
      }

      id = R.id.noneDeviceView;
      View noneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceView == null) {
        break missingId;
      }

      id = R.id.noticeBoardGroup;
      Group noticeBoardGroup = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardGroup == null) {
        break missingId;
      }

      id = R.id.noticeBoardView;
      View noticeBoardView = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardView == null) {
        break missingId;
      }

      id = R.id.noticeBtn;
      TextView noticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.noticeIconIv;
      ImageView noticeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIconIv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this ID of another class would not return
      // null. It fails with ClassCastException on this assignment instead.
      id = R.id.popupAdBanner;
      DeviceListPopupBanner popupAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (popupAdBanner == null) {
        break missingId;
      }

      id = R.id.popupAdCloseIv;
      ImageView popupAdCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popupAdCloseIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // bind is given a root that is not a ConstraintLayout.
      return new DeviceListV2Binding((ConstraintLayout) rootView, addIconIv, bgGLine, careLogo,
          deviceListRv, multiScreenBtn, noneAddDeviceBtn, noneContentTv, noneDeviceGroup,
          noneDeviceIv, noneDeviceView, noticeBoardGroup, noticeBoardView, noticeBtn, noticeIconIv,
          noticeTv, popupAdBanner, popupAdCloseIv, smartRefreshLayout, titleView);
    }
    // getResourceName yields the full package:type/entry form of the failed ID, which makes the
    // message point to the exact layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
