/*
 * Binds a CycleItem to one row: its name goes into nameText, and the status icon shows only while
 * the item is selected, otherwise it is GONE. The setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. A click on the root goes through a
 * ClickHandler to onPositionClick, which reads the adapter and the item at that moment and passes
 * the item to notifyItemClick.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BR;
import ui.click.ClickHandler;
import app.tone.model.CycleItem;
import app.tone.ui.SelectCycleAdapter;

public class SelectCycleNumItemBindingImpl extends SelectCycleNumItemBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views by
     * their tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView statusIcon;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public SelectCycleNumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at 0, nameText at 1 and statusIcon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectCycleNumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each tag only marked the view for mapBindings, so it is cleared once the view has been
        // captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusIcon.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Replaces the all-ones initial value with just the invalidate-all bit 0x4 and schedules
        // the first pass, which attaches the click listener and reads the item.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 from setCycleNum, even though only
            // the 0x5 bits change views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails in the cast.
        if (BR.item == variableId) {
            setCycleItem((CycleItem) variable);
        }
        else if (BR.cycleNum == variableId) {
            setCycleNum((SelectCycleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycleNum(@Nullable SelectCycleAdapter CycleNum) {
        this.mCycleNum = CycleNum;
        synchronized(this) {
            // Bit 0x2 changes no view, because onPositionClick reads mCycleNum at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cycleNum);
        // The rebind is only scheduled; views change on the next frame or when
        // executePendingBindings runs.
        super.requestRebind();
    }
    @Override
    public void setCycleItem(@Nullable CycleItem CycleItem) {
        this.mCycleItem = CycleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // CycleItem is never registered for changes, so a change inside it reaches the row only
        // after setCycleItem or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cycleItemName = null;
        CycleItem cycleItem = mCycleItem;
        boolean cycleItemSelected = false;
        int statusIconAndroidViewVisibleStatusIconCycleItemSelectedViewGONE = 0;

        // 0x5 is item 0x1 or invalidate-all 0x4. After setCycleItem the flags are 0x1, and 0x1 &
        // 0x5 is nonzero, so the name and the selection are read. After only setCycleNum, 0x2 &
        // 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the name stays null and selected stays false, so the text is
                // cleared and the icon hidden.
                if (cycleItem != null) {
                    // read cycleItem.selected
                    cycleItemSelected = cycleItem.isSelected();
                    // read cycleItem.name
                    cycleItemName = cycleItem.getName();
                }
            // 0x10 and 0x8 only record which visibility branch was taken, in the local copy of the
            // flags.
            if((dirtyFlags & 0x5L) != 0) {
                if(cycleItemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read cycleItem.selected ? View.VISIBLE : View.GONE
                statusIconAndroidViewVisibleStatusIconCycleItemSelectedViewGONE = ((cycleItemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The root listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter skips the setText call when the new text equals the current
            // content.
            TextViewBindingAdapter.setText(this.nameText, cycleItemName);
            // GONE rather than INVISIBLE, so an unselected row keeps no space for the icon.
            this.statusIcon.setVisibility(statusIconAndroidViewVisibleStatusIconCycleItemSelectedViewGONE);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // cycleNum != null
        boolean cycleNumJavaLangObjectNull = false;
        // cycleItem
        CycleItem cycleItem = mCycleItem;
        // cycleNum
        SelectCycleAdapter cycleNum = mCycleNum;



        // Read at click time, so the latest setCycleNum applies even before any rebind; a null
        // item is passed on as it is.
        cycleNumJavaLangObjectNull = (cycleNum) != (null);
        if (cycleNumJavaLangObjectNull) {



            cycleNum.notifyItemClick(cycleItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycleItem
        flag 1 (0x2L): cycleNum
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): cycleItem.selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): cycleItem.selected ? View.VISIBLE : View.GONE
    flag mapping end*/

}
