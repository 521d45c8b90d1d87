/*
 * Data binding calls executeBindings after requestRebind, and the dirty flags record what changed
 * since the last pass. setHelper and invalidateAll set bits under the object's lock.
 * executeBindings takes and clears the bits under the same lock before it touches any view, so a
 * change made during a pass asks for another pass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import helpfeedback.ClickAction;

/**
 * Binding implementation for the help and feedback page: once a helper is set, both rows hand
 * their clicks to its onClick.
 */
public class HelpAndFeedbackFragmentBindingImpl extends HelpAndFeedbackFragmentBinding implements View.OnClickListener {

    // bit 0: helper, bit 1: initial bind
    public long mDirtyFlags = -1L;

    public HelpAndFeedbackFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the tagged root, slots 1 and 2 the rows tagged binding_1 and binding_2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public HelpAndFeedbackFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0, (View) bindings[0], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
        // Clears the tags that mapBindings used to find these views.
        this.helpRoot.setTag(null);
        this.feedbackLayout.setTag(null);
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set rather than ORed; the initial-bind bit alone still passes the 0x3
            // test, so the first pass applies whatever helper is set then.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so setHelper is the only way to set the helper.
        return false;
    }

    @Override
    public void setHelper(@Nullable ClickAction helper) {
        this.mHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rebinds both rows; with no helper both listeners become null, so the rows
        // stop taking clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            View.OnClickListener listener = mHelper == null ? null : this;
            feedbackLayout.setOnClickListener(listener);
            contactLayout.setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View view) {
        // The helper is read into a local once, so a helper cleared between the check and the call
        // is never dereferenced.
        ClickAction helper = mHelper;
        if (helper != null) {
            helper.onClick(view);
        }
    }
}
