/*
 * Binds the fragment_play_back layout, a ConstraintLayout whose children include a RecyclerView,
 * an indicator view, a FrameLayout, a custom features view and three ConstraintLayout Group
 * helpers alongside plain text and image views. inflate builds the tree and hands its root to
 * bind. bind looks up twenty-six required children by id in a fixed order and builds the binding
 * only if every one is found. The fields then give callers typed, final references into that tree;
 * the binding holds no other state and sets nothing on the views it finds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.main.playBack.view.PlayBackCloudFeaturesView;
import com.sqcom.shangqing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPlayBackBinding implements ViewBinding {
  /**
   * Root of the layout; it is the object bind received, cast to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceBtn;

  @NonNull
  public final ImageView cloudPlanCloseIv;

  @NonNull
  public final ImageView cloudPlanPackUpIv;

  /**
   * Held only as a reference: the binding attaches no adapter or layout manager, so whatever uses
   * it must supply both.
   */
  @NonNull
  public final RecyclerView cloudPlanRv;

  /**
   * Its type comes from an external library; bind finds it by id like any platform view and
   * configures nothing on it.
   */
  @NonNull
  public final MagicIndicator deviceIndicator;

  @NonNull
  public final ImageView deviceMoreFade;

  @NonNull
  public final ImageView deviceMoreIv;

  @NonNull
  public final FrameLayout hmTimeLineViewRoot;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View liveMaskView;

  @NonNull
  public final TextView lookBackTitle;

  @NonNull
  public final ImageView noCloudBgIv;

  @NonNull
  public final TextView noCloudDescTv;

  /**
   * Declared with its own class, so the layout must use that class for this id; a different class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PlayBackCloudFeaturesView noCloudFeatureView;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is looked up by id like the
   * others and is just as required.
   */
  @NonNull
  public final Group noCloudGroup;

  @NonNull
  public final ImageView noCloudLockIv;

  @NonNull
  public final TextView noCloudTitleTv;

  @NonNull
  public final ImageView noDevicesAdIv;

  @NonNull
  public final TextView noDevicesDescTv;

  /**
   * A second required Group; a layout without it fails bind even though a Group draws nothing
   * itself.
   */
  @NonNull
  public final Group noDevicesGroup;

  @NonNull
  public final ImageView noDevicesIv;

  @NonNull
  public final TextView noDevicesTitleTv;

  @NonNull
  public final TextView openCloudBtn;

  @NonNull
  public final TextView renewalPackageBtn;

  @NonNull
  public final Group renewalPackageGroup;

  /**
   * Also plain View, so the layout may place any view class under this id.
   */
  @NonNull
  public final View renewalPackageLayout;

  @NonNull
  public final TextView renewalPackageTv;

  /**
   * Stores the root and all twenty-six children without checks. The argument order must match the
   * field list, because several parameters share a type and a swap would still compile.
   */
  public FragmentPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDeviceBtn, @NonNull ImageView cloudPlanCloseIv,
      @NonNull ImageView cloudPlanPackUpIv, @NonNull RecyclerView cloudPlanRv,
      @NonNull MagicIndicator deviceIndicator, @NonNull ImageView deviceMoreFade,
      @NonNull ImageView deviceMoreIv, @NonNull FrameLayout hmTimeLineViewRoot,
      @NonNull View liveMaskView, @NonNull TextView lookBackTitle, @NonNull ImageView noCloudBgIv,
      @NonNull TextView noCloudDescTv, @NonNull PlayBackCloudFeaturesView noCloudFeatureView,
      @NonNull Group noCloudGroup, @NonNull ImageView noCloudLockIv, @NonNull TextView noCloudTitleTv,
      @NonNull ImageView noDevicesAdIv, @NonNull TextView noDevicesDescTv,
      @NonNull Group noDevicesGroup, @NonNull ImageView noDevicesIv,
      @NonNull TextView noDevicesTitleTv, @NonNull TextView openCloudBtn,
      @NonNull TextView renewalPackageBtn, @NonNull Group renewalPackageGroup,
      @NonNull View renewalPackageLayout, @NonNull TextView renewalPackageTv) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.cloudPlanCloseIv = cloudPlanCloseIv;
    this.cloudPlanPackUpIv = cloudPlanPackUpIv;
    this.cloudPlanRv = cloudPlanRv;
    this.deviceIndicator = deviceIndicator;
    this.deviceMoreFade = deviceMoreFade;
    this.deviceMoreIv = deviceMoreIv;
    this.hmTimeLineViewRoot = hmTimeLineViewRoot;
    this.liveMaskView = liveMaskView;
    this.lookBackTitle = lookBackTitle;
    this.noCloudBgIv = noCloudBgIv;
    this.noCloudDescTv = noCloudDescTv;
    this.noCloudFeatureView = noCloudFeatureView;
    this.noCloudGroup = noCloudGroup;
    this.noCloudLockIv = noCloudLockIv;
    this.noCloudTitleTv = noCloudTitleTv;
    this.noDevicesAdIv = noDevicesAdIv;
    this.noDevicesDescTv = noDevicesDescTv;
    this.noDevicesGroup = noDevicesGroup;
    this.noDevicesIv = noDevicesIv;
    this.noDevicesTitleTv = noDevicesTitleTv;
    this.openCloudBtn = openCloudBtn;
    this.renewalPackageBtn = renewalPackageBtn;
    this.renewalPackageGroup = renewalPackageGroup;
    this.renewalPackageLayout = renewalPackageLayout;
    this.renewalPackageTv = renewalPackageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout_* params of the XML root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and false for attach, so the inflater returns the
    // layout root itself; attaching is then done with addView.
    View root = inflater.inflate(R.layout.fragment_play_back, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup leave with one break; the return at its end is
    // reached only when all twenty-six lookups found a view.
    missingId: {
      id = R.id.addDeviceBtn;
      // Each result is assigned to its declared type; if the layout has a different view class
      // under the id, the assignment throws ClassCastException instead of the missing-view error.
      TextView addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.cloudPlanCloseIv;
      ImageView cloudPlanCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanCloseIv == null) {
        break missingId;
      }

      id = R.id.cloudPlanPackUpIv;
      ImageView cloudPlanPackUpIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanPackUpIv == null) {
        break missingId;
      }

      id = R.id.cloudPlanRv;
      RecyclerView cloudPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanRv == null) {
        break missingId;
      }

      id = R.id.deviceIndicator;
      MagicIndicator deviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceIndicator == null) {
        break missingId;
      }

      id = R.id.deviceMoreFade;
      ImageView deviceMoreFade = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreFade == null) {
        break missingId;
      }

      id = R.id.deviceMoreIv;
      ImageView deviceMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreIv == null) {
        break missingId;
      }

      id = R.id.hmTimeLineViewRoot;
      FrameLayout hmTimeLineViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (hmTimeLineViewRoot == null) {
        break missingId;
      }

      id = R.id.liveMaskView;
      View liveMaskView = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskView == null) {
        break missingId;
      }

      id = R.id.lookBackTitle;
      TextView lookBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (lookBackTitle == null) {
        break missingId;
      }

      id = R.id.noCloudBgIv;
      ImageView noCloudBgIv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudBgIv == null) {
        break missingId;
      }

      id = R.id.noCloudDescTv;
      TextView noCloudDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudDescTv == null) {
        break missingId;
      }

      id = R.id.noCloudFeatureView;
      PlayBackCloudFeaturesView noCloudFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (noCloudFeatureView == null) {
        break missingId;
      }

      id = R.id.noCloudGroup;
      // Found by id like a visible child; a missing Group ends bind the same way.
      Group noCloudGroup = ViewBindings.findChildViewById(rootView, id);
      if (noCloudGroup == null) {
        break missingId;
      }

      id = R.id.noCloudLockIv;
      ImageView noCloudLockIv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudLockIv == null) {
        break missingId;
      }

      id = R.id.noCloudTitleTv;
      TextView noCloudTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.noDevicesAdIv;
      ImageView noDevicesAdIv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesAdIv == null) {
        break missingId;
      }

      id = R.id.noDevicesDescTv;
      TextView noDevicesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesDescTv == null) {
        break missingId;
      }

      id = R.id.noDevicesGroup;
      Group noDevicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesGroup == null) {
        break missingId;
      }

      id = R.id.noDevicesIv;
      ImageView noDevicesIv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesIv == null) {
        break missingId;
      }

      id = R.id.noDevicesTitleTv;
      TextView noDevicesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesTitleTv == null) {
        break missingId;
      }

      id = R.id.openCloudBtn;
      TextView openCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCloudBtn == null) {
        break missingId;
      }

      id = R.id.renewalPackageBtn;
      TextView renewalPackageBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageBtn == null) {
        break missingId;
      }

      id = R.id.renewalPackageGroup;
      Group renewalPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageGroup == null) {
        break missingId;
      }

      id = R.id.renewalPackageLayout;
      View renewalPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageLayout == null) {
        break missingId;
      }

      id = R.id.renewalPackageTv;
      TextView renewalPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (renewalPackageTv == null) {
        break missingId;
      }

      // All lookups passed; the cast still requires the root to be a ConstraintLayout.
      return new FragmentPlayBackBinding((ConstraintLayout) rootView, addDeviceBtn, cloudPlanCloseIv,
          cloudPlanPackUpIv, cloudPlanRv, deviceIndicator, deviceMoreFade, deviceMoreIv,
          hmTimeLineViewRoot, liveMaskView, lookBackTitle, noCloudBgIv, noCloudDescTv,
          noCloudFeatureView, noCloudGroup, noCloudLockIv, noCloudTitleTv, noDevicesAdIv,
          noDevicesDescTv, noDevicesGroup, noDevicesIv, noDevicesTitleTv, openCloudBtn,
          renewalPackageBtn, renewalPackageGroup, renewalPackageLayout, renewalPackageTv);
    }
    // Reached only through a break. For example, if noCloudGroup is absent, the thirteen lookups
    // before it succeed, id stays on its id and the message ends in ":id/noCloudGroup". With two
    // missing views, only the earlier one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
