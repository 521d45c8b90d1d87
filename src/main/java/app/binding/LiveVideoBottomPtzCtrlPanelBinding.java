/*
 * Declares the data-binding holder for live_video_bottom_ptz_ctrl_panel: typed references to the
 * panel's controls plus one bindable StatusModel variable. Unlike a plain view binding, the class
 * is abstract. The library's inflateInternal and bind return a concrete instance, and because
 * setPtzHandler is abstract, that instance supplies it. Every static entry point ends in
 * ViewDataBinding, and the overloads that are not deprecated pass DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusModel;
import com.torrelia.hubiotmodule.view.RockerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;

public abstract class LiveVideoBottomPtzCtrlPanelBinding extends ViewDataBinding {
    @Bindable
    public StatusModel mPtzHandler;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView controlUpPressedIv;

    @NonNull
    public final ImageView controlDownPressedIv;

    @NonNull
    public final ImageView controlLeftPressedIv;

    @NonNull
    public final ImageView controlRightPressedIv;

    @NonNull
    public final ImageView zoomIv;

    @NonNull
    public final ImageButton directionDownBtn;

    @NonNull
    public final ImageButton directionUpBtn;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final Group presetGroup;

    @NonNull
    public final ImageView presetIv;

    @NonNull
    public final TextView presetTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final ImageView cruiseIv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RockerView rockerView;

    /**
     * Because the class is abstract, only a subclass can call this. The component, root view and
     * count of observable local fields go to ViewDataBinding, and each control is stored as given.
     */
    public LiveVideoBottomPtzCtrlPanelBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView labelTv, final View divider,
            final ImageView controlUpPressedIv, final ImageView controlDownPressedIv, final ImageView controlLeftPressedIv,
            final ImageView controlRightPressedIv, final ImageView zoomIv, final ImageButton directionDownBtn,
            final ImageButton directionUpBtn, final Group controlGroup,
            final AppCompatTextView titleTv, final Group presetGroup, final ImageView presetIv,
            final TextView presetTv, final TextView statusTv, final ImageView cruiseIv,
            final ConstraintLayout rootLayout, final RockerView rockerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTv = labelTv;
        this.divider = divider;
        this.controlUpPressedIv = controlUpPressedIv;
        this.controlDownPressedIv = controlDownPressedIv;
        this.controlLeftPressedIv = controlLeftPressedIv;
        this.controlRightPressedIv = controlRightPressedIv;
        this.zoomIv = zoomIv;
        this.directionDownBtn = directionDownBtn;
        this.directionUpBtn = directionUpBtn;
        this.controlGroup = controlGroup;
        this.titleTv = titleTv;
        this.presetGroup = presetGroup;
        this.presetIv = presetIv;
        this.presetTv = presetTv;
        this.statusTv = statusTv;
        this.cruiseIv = cruiseIv;
        this.rootLayout = rootLayout;
        this.rockerView = rockerView;
    }

    /**
     * getPtzHandler reads mPtzHandler directly, so it shows a new value only once this setter has
     * written it there.
     */
    public abstract void setPtzHandler(@Nullable final StatusModel ptzHandler);

    @Nullable
    public StatusModel getPtzHandler() {
        // Returns null until setPtzHandler has stored a value.
        return mPtzHandler;
    }

    @NonNull
    public static LiveVideoBottomPtzCtrlPanelBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent and the default component, through the deprecated overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoBottomPtzCtrlPanelBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // attachToRoot is passed on unchanged, so the inflater attaches the panel itself instead
        // of this method calling addView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveVideoBottomPtzCtrlPanelBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the panel layout and returns the binding the data-binding
        // library creates for it; the explicit type argument fixes the return type without a cast.
        return ViewDataBinding.<LiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_ptz_ctrl_panel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiveVideoBottomPtzCtrlPanelBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Same as the four-argument form with a null parent and no attaching.
        return ViewDataBinding.<LiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_ptz_ctrl_panel, null, false, component);
    }

    public static LiveVideoBottomPtzCtrlPanelBinding bind(@NonNull final View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveVideoBottomPtzCtrlPanelBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id and returns it as a general
        // ViewDataBinding, which is cast down to this type here.
        return (LiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.bind(component, view, R.layout.live_video_bottom_ptz_ctrl_panel);
    }
}
