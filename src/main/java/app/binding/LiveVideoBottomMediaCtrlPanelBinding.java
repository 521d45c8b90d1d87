/*
 * Abstract data-binding base for the live_video_bottom_media_ctrl_panel layout: it exposes eleven
 * control views as final fields and two bindable variables, a GroupingViewModel and a title
 * string. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, which supplies the concrete subclass that the result
 * is cast to. Overloads without a component argument pass DataBindingUtil.getDefaultComponent. The
 * setters are abstract, and getGrouping and getTitle only return mGrouping and mTitle, so they
 * show whatever the subclass stored there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.grouping.ui.GroupingViewModel;
import com.sqcom.shangqing.R;

public abstract class LiveVideoBottomMediaCtrlPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playIv;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final ImageView micBtn;

    @NonNull
    public final ImageView nextIv;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final AppCompatImageView fullscreenIv;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final LinearLayout controlsLayout;

    /**
     * Bindable lets the binding's expressions observe this variable; it stays null until
     * setGrouping is called.
     */
    @Bindable
    public GroupingViewModel mGrouping;

    @Bindable
    public String mTitle;

    /**
     * The root, component and local field count go to ViewDataBinding, and the views are stored as
     * given with no lookup or null check here.
     */
    public LiveVideoBottomMediaCtrlPanelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView playIv, RelativeLayout bottomLayout,
            AppCompatTextView hint, ImageView micBtn, ImageView nextIv,
            RelativeLayout progressLayout, Group controlGroup, AppCompatImageView fullscreenIv,
            View divider, AppCompatTextView titleTv, LinearLayout controlsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playIv = playIv;
        this.bottomLayout = bottomLayout;
        this.hint = hint;
        this.micBtn = micBtn;
        this.nextIv = nextIv;
        this.progressLayout = progressLayout;
        this.controlGroup = controlGroup;
        this.fullscreenIv = fullscreenIv;
        this.divider = divider;
        this.titleTv = titleTv;
        this.controlsLayout = controlsLayout;
    }

    /**
     * Implemented by the subclass for this layout; a value passed here is visible through
     * getGrouping only if the subclass writes it to mGrouping.
     */
    public abstract void setGrouping(@Nullable GroupingViewModel grouping);

    @Nullable
    public GroupingViewModel getGrouping() {
        return mGrouping;
    }

    /**
     * Implemented by the subclass; getTitle reads mTitle, so both depend on the subclass storing
     * the value there.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
        // the cast relies on the binding it creates for this layout extending this class.
        return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_video_bottom_media_ctrl_panel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the four-argument overload with no parent and no attach, so the root gets
        // no parent layout params.
        return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_video_bottom_media_ctrl_panel, null, false, component);
    }

    public static LiveVideoBottomMediaCtrlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveVideoBottomMediaCtrlPanelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a tree inflated from this layout; the layout id tells
        // ViewDataBinding which binding to build for it.
        return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.bind(component, view, R.layout.live_video_bottom_media_ctrl_panel);
    }
}
