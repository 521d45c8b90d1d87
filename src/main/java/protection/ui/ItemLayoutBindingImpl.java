/*
 * Binds a device row for the protection list. On the first binding pass the whole row root gets
 * one click listener, and each click is forwarded with the current SceneDevice to the handler's
 * onItemClick. Setters and the observable callback record dirty bits, but executeBindings acts
 * only on the initial-bind bit. The row's text and icon views are therefore not written from here.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scene.item.SceneDevice;
import protection.ProtectionViewModel;
import ui.click.ClickHandler;

import com.torrelia.scene_mode.R;

public class ItemLayoutBindingImpl extends ItemLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, giving
        // the 5 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_icon, 1);
        sViewsWithIds.put(R.id.open_type, 2);
        sViewsWithIds.put(R.id.iot_type_name, 3);
        sViewsWithIds.put(R.id.iot_name, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the arrow icon and slots 2 to 4 are the open-type, IoT type name and IoT name
        // text views, matching the ID table.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root has its tag cleared; the other four views are located through the ID
        // table.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Sets bit 2 so the first executeBindings attaches the row click listener.
        invalidateAll();
    }

    // bit 0: view model, bit 1: handler, bit 2: initial bind
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SceneDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SceneDevice ViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty; individual property changes return
        // false.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Layout variable BR.item is the device and BR.viewModel is the handler; unknown IDs
        // return false.
        if (binding.BR.item == variableId) {
            setViewModel((app.scene.item.SceneDevice) variable);
        }
        else if (binding.BR.viewModel == variableId) {
            setHandler((protection.ProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SceneDevice ViewModel) {
        // Registers slot 0 so onFieldChange receives this device's changes, replacing any earlier
        // registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(binding.BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ProtectionViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(binding.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together, so the listener is attached once per invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }
    /**
     * With a single listener, sourceId is not inspected; a null handler drops the click, while a
     * null device is passed through.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SceneDevice ViewModel = viewModel;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;
        // handler
        protection.ProtectionViewModel Handler = handler;

        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
            Handler.onItemClick(callbackArg_0, ViewModel);
        }
    }
}
