/*
 * Data-binding holder for the edit_hubiot_activity layout. It has view fields for the device list,
 * the prompt, the empty-state views and the nested title binding, plus a bindable HubIoTViewModel
 * variable. The factories inflate or bind this layout with DataBindingUtil's default component
 * unless one is given. Setting the view model is left to the subclass, which records it in
 * mViewModel and schedules a rebind; getViewModel only reads that field.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import com.torrelia.scene_mode.R;

import protection.HubIoTViewModel;

public abstract class EditHubiotActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hubIotList;

  @NonNull
  public final TextView hubIotPrompt;

  /**
   * This Group and notHubIotGroup let the list views and the empty-state views each be shown or
   * hidden as a unit.
   */
  @NonNull
  public final Group hubIotListGroup;

  @NonNull
  public final Group notHubIotGroup;

  @NonNull
  public final ImageView notHubIotImage;

  @NonNull
  public final TextView notHubIotText;

  @NonNull
  public final BasicTitleLayoutBinding titleBinding;

  /**
   * Written by setViewModel in the subclass; it is null until set and may be set back to null.
   */
  @Bindable
  public HubIoTViewModel mViewModel;

  /**
   * The implementation passes 1 for _localFieldCount, reserving one observer slot for the device
   * list.
   */
  public EditHubiotActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hubIotList, TextView hubIotPrompt, Group hubIotListGroup, Group notHubIotGroup,
      ImageView notHubIotImage, TextView notHubIotText, BasicTitleLayoutBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hubIotList = hubIotList;
    this.hubIotPrompt = hubIotPrompt;
    this.hubIotListGroup = hubIotListGroup;
    this.notHubIotGroup = notHubIotGroup;
    this.notHubIotImage = notHubIotImage;
    this.notHubIotText = notHubIotText;
    this.titleBinding = titleBinding;
  }

  /**
   * Implementations store the model and set a dirty bit so that executeBindings reads its list.
   */
  public abstract void setViewModel(@Nullable HubIoTViewModel viewModel);

  @Nullable
  public HubIoTViewModel getViewModel() {
    // Returns the last value set, or null.
    return mViewModel;
  }

  @NonNull
  public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_hubiot_activity, null, false, component);
  }

  @NonNull
  public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditHubiotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_hubiot_activity, root, attachToRoot, component);
  }

  public static EditHubiotActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditHubiotActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from edit_hubiot_activity.
    return (EditHubiotActivityBinding)ViewDataBinding.bind(component, view, R.layout.edit_hubiot_activity);
  }
}
