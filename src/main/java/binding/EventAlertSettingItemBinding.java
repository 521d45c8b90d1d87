/*
 * Declares the view fields and bindable variables for one event alert setting item, plus static
 * factories that inflate or bind R.layout.event_alert_setting_item through the data binding
 * library. The alert event model, presenter and context are stored in fields that this class only
 * reads. Their abstract setters are left to a subclass, which also passes in the four views
 * through the constructor. The non-deprecated factories fill in the default binding component and
 * delegate to deprecated overloads that take it explicitly.
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel;

public abstract class EventAlertSettingItemBinding extends ViewDataBinding {
      @NonNull
      public final AppCompatImageView iconImg;

      @NonNull
      public final AppCompatTextView titleTv;

      @NonNull
      public final ConstraintLayout rootLayout;

      @NonNull
      public final AppCompatTextView valueTv;

      /**
       * The three bindable fields stay null until a subclass's setters assign them, and each
       * getter returns its field as stored.
       */
      @Bindable
      public AlertEventModel mAlertEventModel;

      @Bindable
      public EventAlertViewModel mPresenter;

      @Bindable
      public Context mContext;

      /**
       * Views are passed by position. titleTv and valueTv share a type, so swapping them compiles
       * but binds the wrong text view.
       */
      public EventAlertSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView iconImg, AppCompatTextView titleTv, ConstraintLayout rootLayout,
                                          AppCompatTextView valueTv) {
            super(_bindingComponent, _root, _localFieldCount);
            this.iconImg = iconImg;
            this.titleTv = titleTv;
            this.rootLayout = rootLayout;
            this.valueTv = valueTv;
      }

      /**
       * Storing the model is left to a subclass, which decides whether a rebind follows.
       */
      public abstract void setAlertEventModel(@Nullable AlertEventModel alertEventModel);

      @Nullable
      public AlertEventModel getAlertEventModel() {
            return mAlertEventModel;
      }

      public abstract void setPresenter(@Nullable EventAlertViewModel presenter);

      @Nullable
      public EventAlertViewModel getPresenter() {
            return mPresenter;
      }

      public abstract void setContext(@Nullable Context context);

      @Nullable
      public Context getContext() {
            return mContext;
      }

      @NonNull
      public static EventAlertSettingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
            // Supplies the default component. With attachToRoot true the item is added to root,
            // and root, when present, supplies the layout parameters.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static EventAlertSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates detached, with no parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }


      public static EventAlertSettingItemBinding bind(@NonNull View root) {
            // Binds an existing view of this layout instead of inflating one.
            return bind(root, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static EventAlertSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
            // Both deprecated inflate overloads name the same layout id; this one passes parent
            // and attach flag through unchanged.
            return ((EventAlertSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_alert_setting_item,
                    root, attachToRoot, component));
      }

      @Deprecated
      public static EventAlertSettingItemBinding bind(@NonNull View root, @Nullable Object component) {
            return ((EventAlertSettingItemBinding) ViewDataBinding.bind(component, root, R.layout.event_alert_setting_item));
      }


      @NonNull
      @Deprecated
      public static EventAlertSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return ((EventAlertSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_alert_setting_item, null,
                    false, component));
      }
}
