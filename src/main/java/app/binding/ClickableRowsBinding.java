package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;
import helpfeedback.ClickAction;

import cn.smssdk.R;

/**
 * Two clickable rows that forward clicks to the helper.
 */
public class ClickableRowsBinding extends HelpAndFeedbackFragmentBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener1;
    public long dirtyFlags = -1L;

    public ClickableRowsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, the two rows and the line view from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ClickableRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        feedbackLayout.setTag(null);
        contactLayout.setTag(null);
        setRootTag(root);
        clickListener2 = new ClickHandler(this, 2);
        clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind, and only it sets up the click listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        // Only variable id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setHelper((ClickAction) variable);
            result = true;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int viewId, View callbackView) {
        switch (viewId) {
            case 1: {
                // Read at click time, so a later setHelper takes effect without rebinding. A null
                // helper ignores the click.
                ClickAction helper = mHelper;
                if (helper != null) {
                    helper.onClick(callbackView);
                    break;
                }
                break;
            }
            case 2: {
                ClickAction helper = mHelper;
                if (helper != null) {
                    helper.onClick(callbackView);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setHelper(@Nullable ClickAction helper) {
        this.mHelper = helper;
        synchronized (this) {
            // Bit 1 is recorded, but executeBindings tests only bit 2, so a new helper causes no
            // view update.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            // Row numbers are fixed here: the feedback row sends 1 and the contact row sends 2.
            // Both go to the same helper.onClick.
            this.feedbackLayout.setOnClickListener(clickListener1);
            this.contactLayout.setOnClickListener(clickListener2);
        }
    }

    static {
        includes =  null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line1, 3);
    }
}
