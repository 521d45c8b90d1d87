/*
 * Binds one cruising-task item to an IntelligentCruiseModel and a CruisingTaskViewModel. It uses a
 * dirty-flag bitmask: each setter marks one bit and requests a rebind, and executeBindings later
 * applies only the parts those bits cover. The switch shows the model's enabled state. Clicks on
 * the icon go through a ClickHandler into onPositionClick, which forwards the view and the current
 * model to the view model. The flag bitmask is shared between the setters and executeBindings and
 * is always read or written inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;
import com.torrelia.care.viewer.preset.CruisingTaskScrollingView;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.torrelia.framwork.view.SwitchButton;
import com.sqcom.shangqing.R;

public class IntelligentCruiseBinding extends CruisingTaskItemBinding implements ClickHandler.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three ids to binding slots 3 to 5. Slots 0 to 2 (root, icon and switch) are not listed
     * here and are located by mapBindings without an id entry.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.task_number_tv, 3);
        viewsWithIds.put(R.id.intelligent_cruise_tv, 4);
        viewsWithIds.put(R.id.task_icon_view, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public IntelligentCruiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per view passed to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public IntelligentCruiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SwitchButton) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (CruisingTaskScrollingView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags on the three views that were not found by id, before the root tag is set
        // for this binding.
        this.root.setTag(null);
        this.switchButton.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial all-ones mask with 0x4 alone, so the first executeBindings sets the
        // switch and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any bits set earlier are dropped; 0x4 alone still
                // covers both bound parts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 selects cruiseModel and 59 selects viewModel. These are the same ids passed to
        // notifyPropertyChanged. Any other id returns false without side effects.
        if (36 == variableId) {
            setCruiseModel((IntelligentCruiseModel) variable);
        }
        else if (59 == variableId) {
            setViewModel((CruisingTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCruiseModel(@Nullable IntelligentCruiseModel CruiseModel) {
        this.mCruiseModel = CruiseModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next executeBindings refreshes the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CruisingTaskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so changing the view model updates
            // no view. It is only read when the icon is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during the view
            // updates marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cruiseModelEnabled = false;
        IntelligentCruiseModel cruiseModel = mCruiseModel;

        // Mask 0x5 means cruiseModel changed or a full invalidation happened. A null model leaves
        // cruiseModelEnabled false, which unchecks the switch.
        if ((dirtyFlags & 0x5L) != 0) {



                if (cruiseModel != null) {
                    cruiseModelEnabled = cruiseModel.isEnable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.switchButton.setChecked(cruiseModelEnabled);
        }
        // Only a full invalidation sets 0x4. For example, after construction the flags are 0x4, so
        // the listener is attached once; a later setCruiseModel sets 0x1, and 0x1 & 0x4 is 0, so
        // it is not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onPositionClick(int sourceId, View view) {
        IntelligentCruiseModel cruiseModel = mCruiseModel;
        CruisingTaskViewModel viewModel = mViewModel;



        // With no view model the click is ignored. cruiseModel is passed as it stands and may be
        // null.
        if (viewModel != null) {




            viewModel.onItemViewClick(view, cruiseModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cruiseModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
