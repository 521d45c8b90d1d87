/*
 * Binds a SceneDevice and a ProtectionViewModel to the init-button layout. Setters and the
 * observable callback OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * the flags, zeroes them and updates only the views whose bits are set. The confirm button is
 * visible only while the device reports checked. Both buttons send clicks through ClickHandler
 * instances to onPositionClick, which forwards them to the handler's onItemClick with the current
 * device.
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

public class InitButtonBindingImpl extends InitButtonBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    public InitButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views with no ID table or includes; the constructor reads slot 0
        // as the root, slot 1 as confirm and slot 2 as cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public InitButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, used for the SceneDevice in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Source IDs 1 (confirm) and 2 (cancel) both reach the same onItemClick call in
        // onPositionClick.
        backClickListener = new ClickHandler(this, 2);
        // Runs last so the first binding pass both attaches the listeners and sets the confirm
        // visibility.
        invalidateAll();
    }

    // bit 0: view model, bit 1: handler, bit 2: view model's checked state, bit 3: initial bind
    public long mDirtyFlags = -1L;
    /**
     * Sets exactly bit 3 and drops the rest; bit 3 alone is enough because it triggers listener
     * attachment and also falls in the visibility mask 0xd.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Slot 0 is the SceneDevice registered in setViewModel; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SceneDevice) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SceneDevice ViewModel, int fieldId) {
        // A whole-object change sets bit 0 and a change to checked sets bit 2; both fall in mask
        // 0xd, so either one refreshes the confirm visibility.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == binding.BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item feeds setViewModel and BR.viewModel feeds setHandler, so the layout variable
        // names differ from the Java property names; unknown IDs return false.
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
        // Moves the observer registration to the new device, dropping the old one, so later
        // callbacks from the new object arrive in slot 0.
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
        // The handler is not observed; bit 1 lies outside every mask in executeBindings, so a new
        // handler updates no view and is read only when a click arrives.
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        int viewModelChecked6View8View13ViewGONEVISIBLE1 = 0;

        // Example: on the initial pass 0x8 & 0xd is nonzero, so checked is read; a null device
        // counts as unchecked and the confirm button becomes GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.checked
            viewModelChecked = (viewModel != null) ? viewModel.isChecked() : false;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.checked ? View.VISIBLE : View.GONE
                viewModelChecked6View8View13ViewGONEVISIBLE1 = ((viewModelChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on initial or full invalidation, since the listener objects
        // are final and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(backClickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.confirmButton.setVisibility(viewModelChecked6View8View13ViewGONEVISIBLE1);
        }
    }
    /**
     * Fields are copied to locals so the null check and the call see the same handler; the clicked
     * View is the only argument that differs between the two sources.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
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
                break;
            }
            case 2: {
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
                break;
            }
        }
    }
}
