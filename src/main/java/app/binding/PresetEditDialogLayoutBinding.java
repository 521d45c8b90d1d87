/*
 * Declares the data-binding holder for the preset edit dialog layout. It exposes the title and
 * content text, the close, cancel and confirm views, and a bindable PresetFragment variable.
 * Callers get an instance only through the static inflate and bind methods, which pass the layout
 * id and an optional binding component to ViewDataBinding. The concrete subclass supplies
 * setPreset.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.sqcom.shangqing.R;

public abstract class PresetEditDialogLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like closeButton, so only View methods such as click listeners are
   * available without a cast.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * getPreset reads this as is; it holds null until assigned.
   */
  @Bindable
  public PresetFragment mPreset;

  /**
   * Parameter order differs from the field declaration order. Arguments are matched by position,
   * so a caller must follow this order.
   */
  public PresetEditDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View closeButton, View cancelButton, AppCompatTextView confirmButton,
      AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
  }

  public abstract void setPreset(@Nullable PresetFragment preset);

  @Nullable
  public PresetFragment getPreset() {
    return mPreset;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresetEditDialogLayoutBinding>inflateInternal(inflater, R.layout.preset_edit_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<PresetEditDialogLayoutBinding>inflateInternal(inflater, R.layout.preset_edit_dialog_layout, null, false, component);
  }

  public static PresetEditDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetEditDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this view and layout id to this class.
    return (PresetEditDialogLayoutBinding)bind(component, view, R.layout.preset_edit_dialog_layout);
  }
}
