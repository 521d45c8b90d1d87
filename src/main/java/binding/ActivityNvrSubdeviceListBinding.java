/*
 * Declares the abstract data binding holder for the NVR sub-device list layout. It exposes
 * fourteen typed views, among them title and subtitle text, a count text, an empty-state icon, and
 * a sub-device RecyclerView beside a SmartRefreshLayout. Every inflate and bind overload goes
 * through ViewDataBinding, which creates the concrete subclass for this layout id and fills the
 * fields. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNvrSubdeviceListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final LinearLayoutCompat leftLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayoutCompat middleLayout;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final RecyclerView subDeviceList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
     * arguments are stored unchanged, in the same order as the fields.
     */
    public ActivityNvrSubdeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
        LinearLayoutCompat leftLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
        LinearLayoutCompat middleLayout, LinearLayoutCompat bottomLayout,
        AppCompatTextView countText, LinearLayoutCompat headerLayout, AppCompatImageView emptyIcon,
        RecyclerView subDeviceList, SmartRefreshLayout refreshLayout, RelativeLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftLayout = leftLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.emptyIcon = emptyIcon;
        this.subDeviceList = subDeviceList;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }

    @Deprecated
    public static ActivityNvrSubdeviceListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding's static bind looks up the binding for the given view and this layout
        // id, and the result is cast to this type.
        return (ActivityNvrSubdeviceListBinding)bind(component, view, R.layout.activity_nvr_subdevice_list);
    }

    public static ActivityNvrSubdeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the returned binding's root is detached
        // and the caller must add it.
        return ViewDataBinding.<ActivityNvrSubdeviceListBinding>inflateInternal(inflater, R.layout.activity_nvr_subdevice_list, null, false, component);
    }

    @NonNull
    public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component held by DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here or at the two-argument deprecated form. Attaching is
        // left to inflateInternal, which passes attachToRoot through to the inflater instead of
        // adding the view by hand.
        return ViewDataBinding.<ActivityNvrSubdeviceListBinding>inflateInternal(inflater, R.layout.activity_nvr_subdevice_list, root, attachToRoot, component);
    }
}
