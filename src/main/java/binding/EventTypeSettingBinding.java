/*
 * Declares the data-binding contract for the activity_event_type_setting screen: a header with
 * back icon and title, then rows of icons, labels, values and switches, plus an options Group, all
 * exposed as final view fields, and one bindable EventTypeSettingActivity variable. The class is
 * abstract, so instances come only from inflate or bind. Those defer to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id, which return the
 * concrete binding that implements setActivity. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;

public abstract class EventTypeSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout row1Layout;

  @NonNull
  public final AppCompatImageView row1Icon;

  @NonNull
  public final RelativeLayout row2Layout;

  @NonNull
  public final RelativeLayout row3Layout;

  @NonNull
  public final SwitchCompat row1Switch;

  @NonNull
  public final AppCompatTextView row1Label;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final AppCompatImageView row2Icon;

  @NonNull
  public final RelativeLayout row4Layout;

  @NonNull
  public final AppCompatTextView row2Label;

  @NonNull
  public final AppCompatTextView row2Value;

  @NonNull
  public final RelativeLayout row5Layout;

  @NonNull
  public final SwitchCompat row2Switch;

  @NonNull
  public final AppCompatTextView row3Label;

  @NonNull
  public final AppCompatImageView row3Icon;

  @NonNull
  public final AppCompatTextView row3Value;

  @NonNull
  public final RelativeLayout row6Layout;

  @NonNull
  public final AppCompatTextView row4Label;

  @NonNull
  public final SwitchCompat row3Switch;

  @NonNull
  public final AppCompatImageView row4Icon;

  @NonNull
  public final RelativeLayout row7Layout;

  @NonNull
  public final AppCompatImageView row5Icon;

  @NonNull
  public final RelativeLayout row8Layout;

  @NonNull
  public final AppCompatTextView row5Label;

  @NonNull
  public final AppCompatImageView row6Icon;

  @NonNull
  public final AppCompatImageView row7Icon;

  @NonNull
  public final RelativeLayout row9Layout;

  @NonNull
  public final AppCompatTextView row6Label;

  @NonNull
  public final AppCompatImageView row8Icon;

  @NonNull
  public final RelativeLayout row10Layout;

  @NonNull
  public final AppCompatTextView row7Label;

  @NonNull
  public final RelativeLayout row11Layout;

  @NonNull
  public final AppCompatImageView row9Icon;

  @NonNull
  public final RelativeLayout row12Layout;

  @NonNull
  public final AppCompatTextView row8Label;

  @NonNull
  public final AppCompatTextView row8Value;

  @NonNull
  public final AppCompatImageView row10Icon;

  @NonNull
  public final RelativeLayout row13Layout;

  @NonNull
  public final AppCompatTextView row9Label;

  @NonNull
  public final AppCompatTextView row9Value;

  @NonNull
  public final AppCompatTextView row10Label;

  @Bindable
  public EventTypeSettingActivity mActivity;

  /**
   * Called by the concrete binding with views it has already resolved from the layout.
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored as given, so
   * argument order must match the parameter order exactly; swapping two same-typed rows would
   * silently cross their fields.
   */
  public EventTypeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, RelativeLayout headerLayout, AppCompatTextView titleText,
      RelativeLayout row1Layout, AppCompatImageView row1Icon, RelativeLayout row2Layout,
      RelativeLayout row3Layout, SwitchCompat row1Switch, AppCompatTextView row1Label,
      Group optionsGroup, AppCompatImageView row2Icon, RelativeLayout row4Layout,
      AppCompatTextView row2Label, AppCompatTextView row2Value, RelativeLayout row5Layout,
      SwitchCompat row2Switch, AppCompatTextView row3Label, AppCompatImageView row3Icon,
      AppCompatTextView row3Value, RelativeLayout row6Layout, AppCompatTextView row4Label,
      SwitchCompat row3Switch, AppCompatImageView row4Icon, RelativeLayout row7Layout,
      AppCompatImageView row5Icon, RelativeLayout row8Layout, AppCompatTextView row5Label,
      AppCompatImageView row6Icon, AppCompatImageView row7Icon, RelativeLayout row9Layout,
      AppCompatTextView row6Label, AppCompatImageView row8Icon, RelativeLayout row10Layout,
      AppCompatTextView row7Label, RelativeLayout row11Layout, AppCompatImageView row9Icon,
      RelativeLayout row12Layout, AppCompatTextView row8Label, AppCompatTextView row8Value,
      AppCompatImageView row10Icon, RelativeLayout row13Layout, AppCompatTextView row9Label,
      AppCompatTextView row9Value, AppCompatTextView row10Label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.row1Layout = row1Layout;
    this.row1Icon = row1Icon;
    this.row2Layout = row2Layout;
    this.row3Layout = row3Layout;
    this.row1Switch = row1Switch;
    this.row1Label = row1Label;
    this.optionsGroup = optionsGroup;
    this.row2Icon = row2Icon;
    this.row4Layout = row4Layout;
    this.row2Label = row2Label;
    this.row2Value = row2Value;
    this.row5Layout = row5Layout;
    this.row2Switch = row2Switch;
    this.row3Label = row3Label;
    this.row3Icon = row3Icon;
    this.row3Value = row3Value;
    this.row6Layout = row6Layout;
    this.row4Label = row4Label;
    this.row3Switch = row3Switch;
    this.row4Icon = row4Icon;
    this.row7Layout = row7Layout;
    this.row5Icon = row5Icon;
    this.row8Layout = row8Layout;
    this.row5Label = row5Label;
    this.row6Icon = row6Icon;
    this.row7Icon = row7Icon;
    this.row9Layout = row9Layout;
    this.row6Label = row6Label;
    this.row8Icon = row8Icon;
    this.row10Layout = row10Layout;
    this.row7Label = row7Label;
    this.row11Layout = row11Layout;
    this.row9Icon = row9Icon;
    this.row12Layout = row12Layout;
    this.row8Label = row8Label;
    this.row8Value = row8Value;
    this.row10Icon = row10Icon;
    this.row13Layout = row13Layout;
    this.row9Label = row9Label;
    this.row9Value = row9Value;
    this.row10Label = row10Label;
  }

  /**
   * Abstract, so the concrete binding decides how an assignment reaches mActivity; getActivity
   * below only reads that field.
   */
  public abstract void setActivity(@Nullable EventTypeSettingActivity activity);

  @Nullable
  public EventTypeSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static EventTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_event_type_setting and binds it. Its return type is
    // inferred from this method's return type, so the layout must map to an
    // EventTypeSettingBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_type_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_type_setting, null, false, component);
  }

  public static EventTypeSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTypeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for activity_event_type_setting around
    // the view; the cast narrows the result to this type.
    return (EventTypeSettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_event_type_setting);
  }
}
