/*
 * Declares the data binding for activity_search_device, exposing as final fields its title,
 * subtitle, hint, device name, id and IP texts, a state text, a search icon, a bottom bar with a
 * cancel button, and two Groups. It declares no bindable variables, so callers only inflate or
 * bind it and then work with the views directly. Every factory method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, which supply the
 * concrete subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;

public abstract class SearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final AppCompatTextView stateText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * emptyGroup and loadingGroup are ConstraintLayout Groups; a visibility change on either applies
   * to every view it references in the layout.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group loadingGroup;

  /**
   * Receives views already resolved by the concrete binding and stores each one as given;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public SearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText,
      TextView deviceNameText, TextView deviceIdText, TextView ipText, AppCompatTextView stateText,
      ImageView searchIcon, LinearLayout bottomBar, AppCompatButton cancelButton, Group emptyGroup,
      Group loadingGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.deviceNameText = deviceNameText;
    this.deviceIdText = deviceIdText;
    this.ipText = ipText;
    this.stateText = stateText;
    this.searchIcon = searchIcon;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.emptyGroup = emptyGroup;
    this.loadingGroup = loadingGroup;
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached, bound with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type of inflateInternal is inferred from this method's return type, so
    // activity_search_device must produce a SearchDeviceBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_device, null, false, component);
  }

  public static SearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows whatever binding ViewDataBinding.bind creates for activity_search_device.
    return (SearchDeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_search_device);
  }
}
