/*
 * Data binding for the middle control panel of a group live video screen. It maps the sound,
 * record, capture, light and full-screen buttons by ID, plus one more button, infraredBtn, whose
 * clicks go to the bound GroupLiveVideoActivity1. A ClickHandler created in the constructor calls
 * back into onPositionClick, which reads the current activity at click time. The activity can
 * therefore be set or replaced after the listener is installed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public class GroupLiveVideoControlsBinding extends GroupLiveVideoMiddleCtrlPanelBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sound_imgBtn, 2);
        sViewsWithIds.put(R.id.record_imgBtn, 3);
        sViewsWithIds.put(R.id.capture_imgBtn, 4);
        sViewsWithIds.put(R.id.light_imgBtn, 5);
        sViewsWithIds.put(R.id.fullScreen_imgBtn, 6);
    }

    @Nullable
    public final View.OnClickListener callback;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public GroupLiveVideoControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GroupLiveVideoControlsBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // These casts must follow the superclass constructor's parameter order. mapBindings was
        // told to expect seven entries, indices 0 to 6.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[2]
        );
        this.infraredBtn.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // The callback is created before invalidateAll, so the first executeBindings pass has a
        // listener to install.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 52 is handled; any other ID returns false and leaves mActivity
        // unchanged.
        if (52 == variableId) {
            setActivity((GroupLiveVideoActivity1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 Activity) {
        // Setting the activity only sets bit 0x1, and the click listener is not reinstalled, since
        // it reads mActivity on each click.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is installed only on a full refresh (bit 0x2), which invalidateAll sets in
        // the constructor. Changing the activity alone skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infraredBtn.setOnClickListener(callback);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GroupLiveVideoActivity1 Activity = mActivity;
        boolean ActivityJavaLangObjectNull = false;


        ActivityJavaLangObjectNull = (Activity) != (null);
        if (ActivityJavaLangObjectNull) {


            Activity.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
