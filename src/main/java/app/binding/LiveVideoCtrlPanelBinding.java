/*
 * Abstract data-binding base for the live video middle control panel, exposing six ImageButtons
 * and a bindable activity variable. Every static inflate and bind overload resolves to the
 * library's inflateInternal or bind with this panel's layout id, using the default component when
 * none is passed. The library supplies the concrete subclass that implements setActivity, while
 * getActivity reads the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public abstract class LiveVideoCtrlPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ctrlButton1;

    @NonNull
    public final ImageButton ctrlButton2;

    @NonNull
    public final ImageButton ctrlButton3;

    @NonNull
    public final ImageButton ctrlButton4;

    @NonNull
    public final ImageButton ctrlButton5;

    @NonNull
    public final ImageButton ctrlButton6;

    /**
     * Read by getActivity and marked bindable so it can be observed as a property of this binding.
     */
    @Bindable
    public GroupLiveVideoActivity1 mActivity;

    public LiveVideoCtrlPanelBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageButton ctrlButton1, ImageButton ctrlButton2,
                                     ImageButton ctrlButton3, ImageButton ctrlButton4, ImageButton ctrlButton5,
                                     ImageButton ctrlButton6) {
        // _localFieldCount is the number of observable fields the concrete class tracks, handed
        // straight to the library.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctrlButton1 = ctrlButton1;
        this.ctrlButton2 = ctrlButton2;
        this.ctrlButton3 = ctrlButton3;
        this.ctrlButton4 = ctrlButton4;
        this.ctrlButton5 = ctrlButton5;
        this.ctrlButton6 = ctrlButton6;
    }

    /**
     * Implemented by the concrete binding class the library creates for this layout.
     */
    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        return mActivity;
    }

    @NonNull
    public static LiveVideoCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveVideoCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding the library associates with this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LiveVideoCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Same as the four-argument form with no root and no attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, null, false, component);
    }

    public static LiveVideoCtrlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveVideoCtrlPanelBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The cast holds only when view was inflated from this layout, since the library picks the
        // binding class by the layout id given.
        return (LiveVideoCtrlPanelBinding) ViewDataBinding.bind(component, view, R.layout.live_video_middle_ctrl_panel);
    }
}
