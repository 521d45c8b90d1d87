package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;

import com.torrelia.care.viewer.user.DeleteAccountActivity;

/**
 * Data binding for the delete account screen. Both buttons forward clicks to the bound activity
 * through ClickListener instances whose ids are 1 and 2.
 */
public class DeleteAccountBinding extends DeleteAccountActivityBinding implements ClickHandler.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;


    public DeleteAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views: the root plus the two buttons in bindings[0..2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Listeners are built once here, so executeBindings reattaches the same instances and
        // never allocates.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. Only this bit attaches the click listeners; a change of
            // activity sets only 0x1, which does not reattach them.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 is the activity variable id; any other id returns false.
        if (52 == variableId) {
            setActivity((DeleteAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable DeleteAccountActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read this.activity when clicked, so they need attaching only on a full
        // rebind, not whenever activity changes.
        if ((dirtyFlags & 0x2L) != 0) {

                this.leftButton.setOnClickListener(firstClickListener);
                this.rightButton.setOnClickListener(secondClickListener);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {


        // Both source ids call the same activity.onClick; the activity tells the buttons apart by
        // the view passed in. Clicks made while activity is null are dropped.
        switch(sourceId) {
            case 1: {
                DeleteAccountActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                DeleteAccountActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
