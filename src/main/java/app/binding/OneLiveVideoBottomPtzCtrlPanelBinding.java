/*
 * Declares the data-binding type for the one_live_video_bottom_ptz_ctrl_panel layout, whose final
 * fields expose twelve views of that layout. Every inflate and bind overload passes that layout ID
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. The class is
 * abstract, so the instances those calls return are subclasses of it. The casts hold only while
 * this layout is built as a data-binding layout that maps to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;

public abstract class OneLiveVideoBottomPtzCtrlPanelBinding extends ViewDataBinding {
    @NonNull
    public final View ptzDivider;

    @NonNull
    public final AppCompatImageView upBtn;

    @NonNull
    public final AppCompatImageView downBtn;

    @NonNull
    public final AppCompatImageView leftBtn;

    @NonNull
    public final AppCompatImageView rightBtn;

    @NonNull
    public final ImageButton zoomInBtn;

    @NonNull
    public final ImageButton zoomOutBtn;

    @NonNull
    public final Group ptzGroup;

    @NonNull
    public final ImageView ptzIcon;

    @NonNull
    public final TextView ptzTitle;

    @NonNull
    public final ConstraintLayout ptzRoot;

    /**
     * A RockerView from a separate module rather than a platform widget.
     */
    @NonNull
    public final RockerView rockerView;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, which sizes
     * its per-field observer tracking from that count; the view arguments are only stored.
     */
    public OneLiveVideoBottomPtzCtrlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, View ptzDivider, AppCompatImageView upBtn, AppCompatImageView downBtn, AppCompatImageView leftBtn, AppCompatImageView rightBtn, ImageButton zoomInBtn, ImageButton zoomOutBtn, Group ptzGroup, ImageView ptzIcon, TextView ptzTitle, ConstraintLayout ptzRoot, RockerView rockerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ptzDivider = ptzDivider;
        this.upBtn = upBtn;
        this.downBtn = downBtn;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.zoomInBtn = zoomInBtn;
        this.zoomOutBtn = zoomOutBtn;
        this.ptzGroup = ptzGroup;
        this.ptzIcon = ptzIcon;
        this.ptzTitle = ptzTitle;
        this.ptzRoot = ptzRoot;
        this.rockerView = rockerView;
    }

    @NonNull
    public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and reaches the two-argument overload, which
        // inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout with the given parent and attach flag and binds the
        // result. The cast succeeds only because the layout ID belongs to this binding type.
        return (OneLiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_live_video_bottom_ptz_ctrl_panel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (OneLiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_live_video_bottom_ptz_ctrl_panel, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static OneLiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneLiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout ID tells ViewDataBinding.bind which binding to create for view, so view must
        // be the root of this layout for the cast to succeed.
        return (OneLiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.one_live_video_bottom_ptz_ctrl_panel);
    }
}
