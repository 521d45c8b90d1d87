/*
 * Provides two-way data binding for a name entry screen: it shows the groupName of a
 * GroupNameFragment in an edit text, writes typed text back to that field, and sends
 * confirm-button clicks to the fragment's onClick. Pending work is tracked in dirtyFlags, where
 * the value 1 marks a new view model and 2 marks a full rebind. Setters raise bits and request a
 * rebind, and executeBindings reads and clears the bits under the instance lock before touching
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.click.ClickHandler;

import com.sqcom.shangqing.R;

import devicegroup.GroupNameFragment;

public class NameInputBinding extends CreateNameFragmentBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that are only looked up, with no binding expressions, to their slots in
     * the bindings array; filled by the static block at the end.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    public InverseBindingListener nameWatcher;
    public long dirtyFlags;

    public NameInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots from the root; the other constructor then picks
        // views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 are the ids registered in sViewsWithIds; the casts here and below place
        // slot 0 as the root layout, 1 as the name field and 2 as the confirm button.
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[1], (TextView) bindings[5],
                (LinearLayout) bindings[4], (Button) bindings[2]);
        // Runs on each text change of the name field and copies the current text into the view
        // model's groupName; with no view model set, the text goes nowhere.
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg0 = TextViewBindingAdapter.getTextString(NameInputBinding.this.nameEt);
                GroupNameFragment viewModel = NameInputBinding.this.mViewModel;
                if (viewModel != null) {
                    viewModel.groupName = callbackArg0;
                }

            }
        };
        this.dirtyFlags = -1;
        this.nameEt.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmBtn.setTag(null);
        setRootTag(root);
        // The 1 given here comes back as sourceId in onPositionClick, which does not look at it
        // because only the confirm button uses this listener.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing 2 drops the view-model bit, but 2 alone still passes
            // the mask-3 check, so the next pass sets the text and also reattaches the watcher and
            // click listener.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this binding handles; any other id returns false so the caller
        // knows it was not taken.
        if (6 == variableId) {
            this.setViewModel((GroupNameFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GroupNameFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        // Notifies observers of property 6, then requests a rebind, which schedules
        // executeBindings instead of running it right away.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change made during this pass raises new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GroupNameFragment viewModel = this.mViewModel;
        int nameLength = 0;
        String groupName = null;
        // Mask 3 covers both a new view model and a full rebind. Example: groupName "Home" sets
        // the text to Home with the cursor at 4, the end; a null view model or name gives null
        // text and cursor 0.
        if ((dirtyFlags & 3) != 0L) {
            if (viewModel != null) {
                groupName = viewModel.groupName;
            }

            if (groupName != null) {
                nameLength = groupName.length();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(this.nameEt, groupName);
            this.nameEt.setSelection(nameLength);
        }

        // Listener wiring happens only on a full rebind, so swapping the view model keeps the
        // existing watcher and click listener.
        if ((dirtyFlags & 2) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameEt, null, null, null, nameWatcher);
            this.confirmBtn.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        GroupNameFragment viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClick(view);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.create_name_prompt, 3);
        sViewsWithIds.put(R.id.edit_input_layout, 4);
        sViewsWithIds.put(R.id.edit_inpu_promapt, 5);
    }
}
