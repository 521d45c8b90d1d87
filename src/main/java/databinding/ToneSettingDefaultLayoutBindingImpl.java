/*
 * Connects a ToneItem to a settings row and observes that item, so changes to its properties reach
 * the arrow and the divider without calling the setter again. The setters and the change callback
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and touches only the views those bits cover. The ItemEventListener is not used
 * while binding; onPositionClick reads it and the item at click time.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import ui.click.ClickHandler;
import model.ToneItem;
import listener.ItemEventListener;

import com.torrelia.calrevel.R;

/**
 * Binds the arrow visibility (INVISIBLE, so it still takes up space) and the divider visibility
 * (GONE) from a ToneItem that is observed for property changes. A root click reports the row position.
 */
public class ToneSettingDefaultLayoutBindingImpl extends ToneSettingDefaultLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // prompt_tone_name has no binding expression, so it is found by its id and stored at index
        // 3 to become the base class's titleText.
        sViewsWithIds.put(R.id.prompt_tone_name, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ToneSettingDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the arrow at 1, the divider at 2 and the title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToneSettingDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed ToneItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only views found by tag have their tag cleared; titleText was found by id, so its tag is
        // left alone.
        this.arrowIcon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // For this layout, invalidate-all is bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setToneItem((ToneItem) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((ItemEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ItemEventListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 changes no view; the listener is read only in onPositionClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setToneItem(@Nullable ToneItem ToneItem) {
        // Slot 0 drops its observer on the previous item and observes the new one, so property
        // changes arrive in onFieldChange.
        updateRegistration(0, ToneItem);
        this.mToneItem = ToneItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onToneItemChanged((ToneItem) object, fieldId);
        }
        return false;
    }
    public final boolean onToneItemChanged(ToneItem ToneItem, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new item, bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.arrowVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false tells the base class this property needs no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean toneItemDividerHidden = false;
        int androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible = 0;
        boolean toneItemArrowVisible = false;
        ToneItem toneItem = mToneItem;
        int divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE = 0;

        // 0xd is item 0x1, arrowVisible 0x4 and invalidate-all 0x8. An arrowVisible change gives
        // 0x4: 0x4 & 0xd is nonzero, but 0x4 & 0x9 = 0, so only the arrow is read again and the
        // divider is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                // With a null item, the divider stays VISIBLE and the arrow becomes INVISIBLE.
                if (toneItem != null) {
                    // read toneItem.dividerHidden
                    toneItemDividerHidden = toneItem.isDividerHidden();
                }
                if(toneItemDividerHidden) {
                        // 0x80 and 0x40, like 0x20 and 0x10 below, only record the branch taken,
                        // in the local flag copy.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read toneItem.dividerHidden ? View.GONE : View.VISIBLE
                divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE = ((toneItemDividerHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                if (toneItem != null) {
                    // read toneItem.arrowVisible
                    toneItemArrowVisible = toneItem.isArrowVisible();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(toneItemArrowVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
                androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible = ((toneItemArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.arrowIcon.setVisibility(androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root listener never changes, so it is set only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider changes only for a new item or a full invalidation, mask 0x9.
            this.divider.setVisibility(divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // toneItem
        ToneItem toneItem = mToneItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ItemEventListener callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        // The listener and the item must both be non-null. The position is whatever getPosition
        // returns at click time, not a value captured when the row was bound.
        if (callbackJavaLangObjectNull && toneItem != null) {




            callback.notifyItemClicked(toneItem.getPosition());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toneItem
        flag 1 (0x2L): callback
        flag 2 (0x4L): toneItem.arrowVisible
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): toneItem.dividerHidden ? View.GONE : View.VISIBLE
        flag 7 (0x80L): toneItem.dividerHidden ? View.GONE : View.VISIBLE
    flag mapping end*/

}
