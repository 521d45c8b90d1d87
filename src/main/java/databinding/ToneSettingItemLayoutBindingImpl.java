/*
 * Binds a ToneItem to a row with a title, a subtitle, a left icon, a divider and a tappable right
 * icon, and observes the item so that each property change reaches only the views it affects. Each
 * input has its own dirty bit. The setters and onToneItemChanged set bits and request a rebind;
 * executeBindings clears the bits under the lock and tests masks to choose which properties to
 * read and which views to write. Two ClickHandlers route taps to onPositionClick by source id: a
 * tap on the root calls notifyItemClicked and a tap on the right icon calls notifyItemSelected,
 * each with the position read at tap time.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BR;
import ui.click.ClickHandler;
import model.ToneItem;
import listener.ItemEventListener;

import com.torrelia.calrevel.R;

public class ToneSettingItemLayoutBindingImpl extends ToneSettingItemLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_layout has no expression, so it is found by its id and stored at index 6 to
        // become the container field.
        sViewsWithIds.put(R.id.content_layout, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ToneSettingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, leftIcon 1, subtitleText 2, titleText 3, rightIcon 4, divider 5,
        // container 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ToneSettingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed ToneItem.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views found by tag; the container was found by id and keeps its
        // tag.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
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
                // For this layout, invalidate-all is bit 0x20.
                mDirtyFlags = 0x20L;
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
            // Bit 0x2 changes no view, because onPositionClick reads the listener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setToneItem(@Nullable ToneItem ToneItem) {
        // Moves slot 0's observer from the previous item to this one before the field is replaced.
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
        switch (localFieldId) {
            case 0 :
                return onToneItemChanged((ToneItem) object, fieldId);
        }
        return false;
    }
    private boolean onToneItemChanged(ToneItem ToneItem, int fieldId) {
        // BR._all is handled like a new item: bit 0x1 refreshes every view that depends on the
        // item.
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
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false means no rebind is requested for this property.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that a setter sets during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean toneItemDividerHidden = false;
        java.lang.String toneItemSubtitle = null;
        java.lang.String toneItemTitle = null;
        int divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE = 0;
        boolean toneItemArrowVisible = false;
        ToneItem toneItem = mToneItem;
        int androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible = 0;

        // 0x3d is item 0x1, arrow 0x4, subtitle 0x8, title 0x10 and all 0x20, which means any bit
        // except the callback-only 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {
            // The divider is read only for a new item or a full invalidation, 0x21; a null item
            // leaves it VISIBLE.
            if((dirtyFlags & 0x21L) != 0) {
                if (toneItem != null) {
                    // read toneItem.dividerHidden
                    toneItemDividerHidden = toneItem.isDividerHidden();
                }
                if(toneItemDividerHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read toneItem.dividerHidden ? View.GONE : View.VISIBLE
                divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE = ((toneItemDividerHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // For a title change the flags are 0x10. 0x10 & 0x31 is nonzero, so the title is read;
            // 0x10 & 0x29 = 0, so the subtitle is neither read nor written.
            if ((dirtyFlags & 0x31L) != 0 && toneItem != null) {
                // read toneItem.title
                toneItemTitle = toneItem.getTitle();
            }
            if ((dirtyFlags & 0x29L) != 0 && toneItem != null) {
                // read toneItem.subtitle
                toneItemSubtitle = toneItem.getSubtitle();
            }
            // 0x25 is item, arrowVisible or all. A null item leaves the arrow false, so the left
            // icon becomes INVISIBLE.
            if((dirtyFlags & 0x25L) != 0) {
                if (toneItem != null) {
                    // read toneItem.arrowVisible
                    toneItemArrowVisible = toneItem.isArrowVisible();
                }
                // 0x80 and 0x40, like 0x200 and 0x100 above, only record the branch taken, in the
                // local copy.
                if(toneItemArrowVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
                androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible = ((toneItemArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // INVISIBLE rather than GONE, so the left icon keeps its space when hidden.
            this.leftIcon.setVisibility(androidViewVisibleTowoEnumToneItemVisibleViewGONEToneItemArrowVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Neither listener ever changes, so both are attached only on a full invalidation.
            this.rightIcon.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.divider.setVisibility(divideViewVisibleTwoEnumToneItemDividerHiddenViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same 0x31 mask gates both the read and this write, so the text is never set from
            // the unread default; a null item clears it.
            TextViewBindingAdapter.setText(this.titleText, toneItemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The subtitle is written only under 0x29, the same mask that gated its read.
            TextViewBindingAdapter.setText(this.subtitleText, toneItemSubtitle);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        ItemEventListener callback = mCallback;
        // toneItem
        ToneItem toneItem = mToneItem;



        // The click handlers read the listener and the item when the click happens. Both must be
        // non-null for a click to reach notifyItemSelected or notifyItemClicked, each of which receives the
        // row position.
        switch(sourceId) {
            // Right-icon tap. The item is read from mToneItem again here, so it is the same value
            // as toneItem.
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // toneItem
                ToneItem toneItem1 = mToneItem;



                callbackJavaLangObjectNull = (callback) != (null);
                // Nothing is sent unless both the listener and the item are non-null.
                if (callbackJavaLangObjectNull && toneItem1 != null) {




                    callback.notifyItemSelected(toneItem1.getPosition());
                }
                break;
            }
            // Root tap; it applies the same null checks and reports through notifyItemClicked
            // instead.
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull && toneItem != null) {






                    callback.notifyItemClicked(toneItem.getPosition());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toneItem
        flag 1 (0x2L): callback
        flag 2 (0x4L): toneItem.arrowVisible
        flag 3 (0x8L): toneItem.subtitle
        flag 4 (0x10L): toneItem.title
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): toneItem.arrowVisible ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): toneItem.dividerHidden ? View.GONE : View.VISIBLE
        flag 9 (0x200L): toneItem.dividerHidden ? View.GONE : View.VISIBLE
    flag mapping end*/

}
