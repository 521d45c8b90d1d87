/*
 * Declares the typed view fields for the base device-setting layout and the static factories that
 * inflate or bind that layout through the data binding library. A subclass supplies the views
 * through the long positional constructor and implements setContext; this class only stores the
 * views and exposes the bindable context. The non-deprecated inflate and bind methods fill in the
 * default binding component and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.base_device_setting_activity, so every factory path produces a
 * binding for that one layout.
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract: instances come from a subclass that implements setContext and passes in every view
 * through the constructor.
 */
public abstract class BaseDeviceSettingActivityBinding extends ViewDataBinding {
      @NonNull
      public final View lineTop;

      @NonNull
      public final AppCompatTextView titleTv;

      @NonNull
      public final AppCompatImageView arrowImg;

      /**
       * The title bar is held as a nested binding rather than a plain view, so its own views are
       * reached through titleBar.
       */
      @NonNull
      public final BaseDeviceSettingInfoBinding titleBar;

      @NonNull
      public final RelativeLayout deviceNameLayout;

      @NonNull
      public final AppCompatTextView deviceNameTv;

      @NonNull
      public final View divider;

      @NonNull
      public final AppCompatTextView deviceIdTv;

      @NonNull
      public final AppCompatImageView deviceIcon;

      @NonNull
      public final AppCompatTextView deviceTypeTv;

      @NonNull
      public final View lineOne;

      @NonNull
      public final View lineTwo;

      @NonNull
      public final View lineThree;

      @NonNull
      public final View lineFour;

      @NonNull
      public final View lineFive;

      @NonNull
      public final RelativeLayout motionDetectLayout;

      @NonNull
      public final AppCompatTextView motionDetectTitleTv;

      @NonNull
      public final AppCompatTextView motionDetectSummaryTv;

      @NonNull
      public final AppCompatImageView motionDetectArrowImg;

      @NonNull
      public final AppCompatImageView motionDetectSwitchImg;

      @NonNull
      public final RelativeLayout storageLayout;

      @NonNull
      public final AppCompatTextView storageTitleTv;

      @NonNull
      public final AppCompatTextView storageTypeTv;

      @NonNull
      public final AppCompatTextView storageValueTv;

      /**
       * A ConstraintLayout Group applies its visibility to all the views it references, which
       * overrides the visibility set on those views one by one.
       */
      @NonNull
      public final Group promptGroup;

      @NonNull
      public final AppCompatTextView promptTv;

      @NonNull
      public final AppCompatImageView promptArrowImg;

      @NonNull
      public final AppCompatTextView timeTv;

      @NonNull
      public final AppCompatImageView timeArrowImg;

      @NonNull
      public final View lineSix;

      @NonNull
      public final AppCompatImageView weekArrowImg;

      @NonNull
      public final AppCompatImageView weekIconImg;

      @NonNull
      public final RelativeLayout weekLayout;

      @NonNull
      public final AppCompatTextView weekTv;

      @NonNull
      public final RelativeLayout alarmLayout;

      @NonNull
      public final AppCompatImageView alarmIconImg;

      @NonNull
      public final AppCompatImageView alarmArrowImg;

      @NonNull
      public final AppCompatTextView alarmTimeTv;

      @NonNull
      public final RelativeLayout recordLayout;

      @NonNull
      public final AppCompatTextView recordTitleTv;

      @NonNull
      public final AppCompatImageView recordIconImg;

      @NonNull
      public final AppCompatImageView recordArrowImg;

      @NonNull
      public final RelativeLayout cloudLayout;

      @NonNull
      public final AppCompatTextView cloudTitleTv;

      @NonNull
      public final AppCompatImageView cloudIconImg;

      @NonNull
      public final AppCompatImageView cloudArrowImg;

      @NonNull
      public final RelativeLayout footerLayout;

      @NonNull
      public final AppCompatTextView footerTv;

      @NonNull
      public final CheckBox enableCheckBox;

      @NonNull
      public final RelativeLayout checkBoxLayout;

      /**
       * Bindable so the property can be observed by its BR id. This class never writes it, so it
       * stays null until a subclass assigns it.
       */
      @Bindable
      public Context mContext;

      /**
       * Views are taken strictly by position. Many parameters share a type, such as the View
       * divider lines and the AppCompatTextView labels, so a subclass that passes two of them in
       * swapped order compiles and binds the wrong widget to a field.
       */
      public BaseDeviceSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              View lineTop, AppCompatTextView titleTv, AppCompatImageView arrowImg, BaseDeviceSettingInfoBinding titleBar,
                                              RelativeLayout deviceNameLayout, AppCompatTextView deviceNameTv, View divider,
                                              AppCompatTextView deviceIdTv, AppCompatImageView deviceIcon, AppCompatTextView deviceTypeTv, View lineOne,
                                              View lineTwo, View lineThree, View lineFour, View lineFive, RelativeLayout motionDetectLayout,
                                              AppCompatTextView motionDetectTitleTv, AppCompatTextView motionDetectSummaryTv,
                                              AppCompatImageView motionDetectArrowImg, AppCompatImageView motionDetectSwitchImg,
                                              RelativeLayout storageLayout, AppCompatTextView storageTitleTv, AppCompatTextView storageTypeTv,
                                              AppCompatTextView storageValueTv, Group promptGroup, AppCompatTextView promptTv,
                                              AppCompatImageView promptArrowImg, AppCompatTextView timeTv, AppCompatImageView timeArrowImg, View lineSix,
                                              AppCompatImageView weekArrowImg, AppCompatImageView weekIconImg, RelativeLayout weekLayout,
                                              AppCompatTextView weekTv, RelativeLayout alarmLayout, AppCompatImageView alarmIconImg,
                                              AppCompatImageView alarmArrowImg, AppCompatTextView alarmTimeTv, RelativeLayout recordLayout,
                                              AppCompatTextView recordTitleTv, AppCompatImageView recordIconImg, AppCompatImageView recordArrowImg,
                                              RelativeLayout cloudLayout, AppCompatTextView cloudTitleTv, AppCompatImageView cloudIconImg,
                                              AppCompatImageView cloudArrowImg, RelativeLayout footerLayout, AppCompatTextView footerTv,

                                              CheckBox enableCheckBox, RelativeLayout checkBoxLayout) {
            // The local field count goes to ViewDataBinding, which uses it to size its tracking of
            // observable fields.
            super(_bindingComponent, _root, _localFieldCount);
            this.lineTop = lineTop;
            this.titleTv = titleTv;
            this.arrowImg = arrowImg;
            this.titleBar = titleBar;
            this.deviceNameLayout = deviceNameLayout;
            this.deviceNameTv = deviceNameTv;
            this.divider = divider;
            this.deviceIdTv = deviceIdTv;
            this.deviceIcon = deviceIcon;
            this.deviceTypeTv = deviceTypeTv;
            this.lineOne = lineOne;
            this.lineTwo = lineTwo;
            this.lineThree = lineThree;
            this.lineFour = lineFour;
            this.lineFive = lineFive;
            this.motionDetectLayout = motionDetectLayout;
            this.motionDetectTitleTv = motionDetectTitleTv;
            this.motionDetectSummaryTv = motionDetectSummaryTv;
            this.motionDetectArrowImg = motionDetectArrowImg;
            this.motionDetectSwitchImg = motionDetectSwitchImg;
            this.storageLayout = storageLayout;
            this.storageTitleTv = storageTitleTv;
            this.storageTypeTv = storageTypeTv;
            this.storageValueTv = storageValueTv;
            this.promptGroup = promptGroup;
            this.promptTv = promptTv;
            this.promptArrowImg = promptArrowImg;
            this.timeTv = timeTv;
            this.timeArrowImg = timeArrowImg;
            this.lineSix = lineSix;
            this.weekArrowImg = weekArrowImg;
            this.weekIconImg = weekIconImg;
            this.weekLayout = weekLayout;
            this.weekTv = weekTv;
            this.alarmLayout = alarmLayout;
            this.alarmIconImg = alarmIconImg;
            this.alarmArrowImg = alarmArrowImg;
            this.alarmTimeTv = alarmTimeTv;
            this.recordLayout = recordLayout;
            this.recordTitleTv = recordTitleTv;
            this.recordIconImg = recordIconImg;
            this.recordArrowImg = recordArrowImg;
            this.cloudLayout = cloudLayout;
            this.cloudTitleTv = cloudTitleTv;
            this.cloudIconImg = cloudIconImg;
            this.cloudArrowImg = cloudArrowImg;
            this.footerLayout = footerLayout;
            this.footerTv = footerTv;
            this.enableCheckBox = enableCheckBox;
            this.checkBoxLayout = checkBoxLayout;
      }

      /**
       * Left to a subclass, which alone decides whether mContext is written and whether a rebind
       * follows.
       */
      public abstract void setContext(@Nullable Context context);

      @Nullable
      public Context getContext() {
            // Returns the field as stored, with no fallback, so it gives null before any subclass
            // assignment.
            return mContext;
      }

      @NonNull
      public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Supplies the library-wide default component. When root is non-null it provides
            // layout parameters, and if attachToRoot is true it also receives the inflated view.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent, so the caller must add the returned root to a container.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      public static BaseDeviceSettingActivityBinding bind(@NonNull View root) {
            // Binds a view already inflated from the base device-setting layout instead of
            // inflating a new one.
            return bind(root, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
            // Passes parent and attach flag through unchanged; the cast relies on inflateInternal
            // returning the binding for this layout id.
            return ((BaseDeviceSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_device_setting_activity, root, attachToRoot, component));
      }


      @NonNull
      @Deprecated
      public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // Uses the same layout id with a null parent and attachToRoot false, which gives a
            // detached root.
            return ((BaseDeviceSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_device_setting_activity, null, false, component));
      }

      @Deprecated
      public static BaseDeviceSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
            // ViewDataBinding.bind is given this class's layout id, and its result is cast to this
            // type.
            return (BaseDeviceSettingActivityBinding)ViewDataBinding.bind(component, view, R.layout.base_device_setting_activity);
      }
}
