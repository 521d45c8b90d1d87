/*
 * Declares the data-binding holder for the group_live_video_middle_ctrl_panel layout: six
 * image-button fields plus a bindable mActivity variable of type GroupLiveVideoActivity1. The
 * static inflate and bind overloads fill in the default component when none is given and hand the
 * layout id to ViewDataBinding, which builds the concrete binding and returns it under this type.
 * setActivity is abstract, so how a new activity value reaches the views is left to the concrete
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GroupLiveVideoMiddleCtrlPanelBinding extends ViewDataBinding {
    @Bindable
    public GroupLiveVideoActivity1 mActivity;

    @NonNull
    public final ImageButton captureBtn;

    @NonNull
    public final ImageButton fullScreenBtn;

    @NonNull
    public final ImageButton infraredBtn;

    @NonNull
    public final ImageButton lightBtn;

    @NonNull
    public final ImageButton recordBtn;

    @NonNull
    public final ImageButton soundBtn;

    public GroupLiveVideoMiddleCtrlPanelBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, ImageButton captureBtn, ImageButton fullScreenBtn,
                                                   ImageButton infraredBtn, ImageButton lightBtn, ImageButton recordBtn,
                                                   ImageButton soundBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureBtn = captureBtn;
        this.fullScreenBtn = fullScreenBtn;
        this.infraredBtn = infraredBtn;
        this.lightBtn = lightBtn;
        this.recordBtn = recordBtn;
        this.soundBtn = soundBtn;
    }

    /**
     * Abstract here, so a concrete binding decides how the value is stored and pushed to the
     * views.
     */
    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        // Returns the field directly, so the result is the last value stored in mActivity, or
        // null.
        return mActivity;
    }

    @NonNull
    public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add the returned root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent goes straight to the library, which does the attaching when it is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, null, false, component);
    }

    public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for this layout id over the given view, and the result is
        // cast to this type.
        return (GroupLiveVideoMiddleCtrlPanelBinding)ViewDataBinding.bind(component, view, R.layout.group_live_video_middle_ctrl_panel);
    }
}
