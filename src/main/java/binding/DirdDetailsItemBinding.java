package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdDetailsModel;

/**
 * Data-binding holder for the DIRD details row layout; the concrete subclass supplies setData and
 * the binding logic.
 */
public abstract class DirdDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView dirdIcon;

    @NonNull
    public final AppCompatTextView dirdName;

    @NonNull
    public final Group dirdStatusGroup;

    @NonNull
    public final AppCompatTextView dirdStatus;

    @NonNull
    public final Group dirdTypeGroup;

    @NonNull
    public final AppCompatTextView dirdType;

    @NonNull
    public final AppCompatTextView dirdValue;

    @Bindable
    public BirdDetailsModel mData;

    /**
     * The int passed to super is the number of observable fields tracked; the views arrive in this
     * parameter order, not field order, so callers must match it.
     */
    public DirdDetailsItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, Group group, AppCompatTextView appCompatTextView4, Group group2, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.dirdName = appCompatTextView;
        this.dirdValue = appCompatTextView2;
        this.dirdStatus = appCompatTextView3;
        this.dirdStatusGroup = group;
        this.dirdType = appCompatTextView4;
        this.dirdTypeGroup = group2;
        this.dirdIcon = appCompatImageView;
    }

    /**
     * Uses the default binding component; the result is not attached to any parent.
     */
    @NonNull
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the inflated view is attached to viewGroup, so viewGroup must then be
     * non-null.
     */
    @NonNull
    @Deprecated
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DirdDetailsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dird_details_item_layout, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DirdDetailsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dird_details_item_layout, null, false, obj);
    }

    /**
     * Binds to an already inflated view that must come from dird_details_item_layout.
     */
    public static DirdDetailsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DirdDetailsItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DirdDetailsItemBinding) ViewDataBinding.bind(obj, view, R.layout.dird_details_item_layout);
    }

    @NonNull
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BirdDetailsModel getData() {
        return this.mData;
    }

    /**
     * Subclasses must store the item and request a rebind; null clears the bound data.
     */
    public abstract void setData(@Nullable BirdDetailsModel dirdItem);
}
