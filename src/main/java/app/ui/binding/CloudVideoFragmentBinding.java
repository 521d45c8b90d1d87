/*
 * Binds cloud_video_fragment: a ConstraintLayout root holding three included sub-layouts, each
 * paired with a Group, plus a RelativeLayout and a plain view. bind resolves the children in a
 * fixed order. For each included layout it builds that layout's own binding from the found view at
 * once, so the holder exposes nested bindings instead of raw views for those three. The first
 * missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding of the included not_cloud_layout; its own fields reach that sub-layout's views.
   */
  @NonNull
  public final TimeLineNotCloudServiceBinding notCloudLayout;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group notCloudLayoutGroup;

  @NonNull
  public final NotTfcardBinding notTfcardLayout;

  @NonNull
  public final Group notTfcardLayoutGroup;

  @NonNull
  public final RelativeLayout timeLineContant;

  @NonNull
  public final TimeLineOfflineDeviceBinding timeLineOfflineDeviceLayout;

  @NonNull
  public final Group timeLineOfflineDeviceLayoutGroup;

  @NonNull
  public final View videoView;

  public CloudVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeLineNotCloudServiceBinding notCloudLayout,
      @NonNull Group notCloudLayoutGroup, @NonNull NotTfcardBinding notTfcardLayout,
      @NonNull Group notTfcardLayoutGroup, @NonNull RelativeLayout timeLineContant,
      @NonNull TimeLineOfflineDeviceBinding timeLineOfflineDeviceLayout,
      @NonNull Group timeLineOfflineDeviceLayoutGroup, @NonNull View videoView) {
    this.rootView = rootView;
    this.notCloudLayout = notCloudLayout;
    this.notCloudLayoutGroup = notCloudLayoutGroup;
    this.notTfcardLayout = notTfcardLayout;
    this.notTfcardLayoutGroup = notTfcardLayoutGroup;
    this.timeLineContant = timeLineContant;
    this.timeLineOfflineDeviceLayout = timeLineOfflineDeviceLayout;
    this.timeLineOfflineDeviceLayoutGroup = timeLineOfflineDeviceLayoutGroup;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.not_cloud_layout;
      // The view found under an include's id is the root of the included layout, and it is handed
      // to that layout's bind.
      View notCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCloudLayout == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so its checks run at this exact point
      // in the order.
      TimeLineNotCloudServiceBinding binding_notCloudLayout = TimeLineNotCloudServiceBinding.bind(notCloudLayout);

      id = R.id.not_cloud_layout_group;
      Group notCloudLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (notCloudLayoutGroup == null) {
        break missingId;
      }

      id = R.id.not_tfcard_layout;
      View notTfcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (notTfcardLayout == null) {
        break missingId;
      }
      // NotTfcardBinding.bind checks its eight children and throws NullPointerException naming the
      // first absent one. An error raised here can therefore name an id from the sub-layout rather
      // than from this layout.
      NotTfcardBinding binding_notTfcardLayout = NotTfcardBinding.bind(notTfcardLayout);

      id = R.id.not_tfcard_layout_group;
      Group notTfcardLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (notTfcardLayoutGroup == null) {
        break missingId;
      }

      id = R.id.time_line_contant;
      RelativeLayout timeLineContant = ViewBindings.findChildViewById(rootView, id);
      if (timeLineContant == null) {
        break missingId;
      }

      id = R.id.time_line_offline_device_layout;
      View timeLineOfflineDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLineOfflineDeviceLayout == null) {
        break missingId;
      }
      TimeLineOfflineDeviceBinding binding_timeLineOfflineDeviceLayout = TimeLineOfflineDeviceBinding.bind(timeLineOfflineDeviceLayout);

      id = R.id.time_line_offline_device_layout_group;
      Group timeLineOfflineDeviceLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeLineOfflineDeviceLayoutGroup == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The holder receives the three nested bindings in place of the raw include roots. The cast
      // requires a ConstraintLayout root.
      return new CloudVideoFragmentBinding((ConstraintLayout) rootView, binding_notCloudLayout,
              notCloudLayoutGroup, binding_notTfcardLayout, notTfcardLayoutGroup, timeLineContant, binding_timeLineOfflineDeviceLayout,
          timeLineOfflineDeviceLayoutGroup, videoView);
    }
    // Only a break reaches this point, so id holds the last id tried, which is the one that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
