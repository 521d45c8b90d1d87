/*
 * Keeps title_layout's title bar in step with a BaseFragment, whose titleStatus ObservableField
 * and the TitleStatus inside it give the title, right-hand text and visibility of the back area
 * and next-step text. setViewModel and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind, while onFieldChange sets one and returns true. executeBindings then takes and clears the
 * bits and reapplies the views. Clicks on the two controls return through onPositionClick to the
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.BaseFragment;
import ui.click.ClickHandler;
import binding.BR;
import com.torrelia.framwork.bean.TitleStatus;

public class TitleLayoutBindingImpl extends TitleLayoutBinding implements ClickHandler.Listener {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 means the TitleStatus object changed, 2 the titleStatus field changed, 4 the view
     * model was replaced, and 8 a full invalidate.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout layoutRoot;

    @Nullable
    public final View.OnClickListener backClickListener;

    @Nullable
    public final View.OnClickListener nextStepClickListener;

    public TitleLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TitleLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
            Object[] bindings) {
        // The 2 is the number of observed local fields, matching registrations 0 and 1 in
        // executeBindings. Slots 1 to 3 of the bindings array hold the back area, next-step text
        // and title, and slot 0 holds the root.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;

        this.backLayout.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nextStepText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);

        // The ids 1 and 2 are the cases onPositionClick switches on: 1 leads to handleBack, 2 to
        // onRefresh.
        this.backClickListener = new ClickHandler(this, 1);
        this.nextStepClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    /** Marks every binding dirty and schedules a rebind. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 8 is set, but since executeBindings tests both 15 and 8, this alone
            // refreshes the texts and visibility and reattaches both click listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /** Checks if any pending data bindings requests to be executed on the next frame. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /** Sets the variable with the specified ID. */
    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((BaseFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /** Called when the value of the variable with the given index changes.  */
    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object,
            final int fieldId) {
        boolean fieldChanged = false;
        // localFieldId matches the slot given to updateRegistration: 0 is the TitleStatus object
        // and 1 the ObservableField holding it. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                fieldChanged = this.onTitleStatusChanged((TitleStatus)object, fieldId);
                break;
            case 1:
                fieldChanged = this.onTitleStatusFieldChanged((ObservableField)object, fieldId);
        }

        return fieldChanged;
    }

    /** Called when a View has been clicked. */
    @Override
    public final void onPositionClick(final int sourceViewId, final View callbackArg_0) {
        BaseFragment viewModel;
        switch(sourceViewId) {
            case 1:
                viewModel = this.viewModel;
                if (null != viewModel) {
                    viewModel.handleBack();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (null != viewModel) {
                    viewModel.onRefresh();
                }
        }
    }

    /** Sets the TitleLayoutBinding's variable. */
    @Override
    public void setViewModel(@Nullable final BaseFragment vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // The bit is set before the rebind is requested so the scheduled executeBindings sees it.
        // A null vm is accepted and later shows the empty, hidden state.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onTitleStatusFieldChanged(ObservableField<TitleStatus> titleStatus, final int fieldId) {
        // Only a BR._all notification marks the field dirty; a change reported under any other
        // field id returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onTitleStatusChanged(TitleStatus titleStatus, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one synchronized step, so a change that arrives while
            // views are being updated sets a fresh bit and is handled by the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final BaseFragment viewModel = this.viewModel;
        String titleStatusTitle = null;
        boolean titleStatusIsBackVisible;
        int viewModelTitleStatusIsBackVisibleViewVISIBLEViewGONE = 0;
        String titleStatusRightText = null;
        boolean titleStatusIsNextStepVisible = false;
        int viewModelTitleStatusIsNextStepVisibleViewVISIBLEViewINVISIBLE = 0;
        final long vmTitleStatusTitleStatus = dirtyFlags & 15L;
        if (vmTitleStatusTitleStatus != 0L) {

            ObservableField<TitleStatus> vmTitleStatus = null;
            // A null view model or titleStatus leaves titleStatus null, which gives no text, the
            // back area GONE and the next-step text INVISIBLE.
            if (null != viewModel) {
                vmTitleStatus = viewModel.titleStatus;
            }
            // Registering re-points the observer at the current object on each pass. When the view
            // model or its field holds a new TitleStatus, changes to the old one stop reaching
            // onFieldChange.
            this.updateRegistration(1, vmTitleStatus);
            TitleStatus titleStatus = null;
            if (null != vmTitleStatus) {
                titleStatus = vmTitleStatus.get();
            }
            this.updateRegistration(0, titleStatus);
            if (null != titleStatus) {
                titleStatusTitle = titleStatus.getTitle();
                titleStatusIsBackVisible = titleStatus.isBackVisible();
                titleStatusRightText = titleStatus.getRightText();
                titleStatusIsNextStepVisible = titleStatus.isNextStepVisible();
            } else {
                titleStatusIsBackVisible = false;
            }

            if (vmTitleStatusTitleStatus != 0L) {
                if (titleStatusIsBackVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 15L) != 0L) {
                if (titleStatusIsNextStepVisible) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // For example, isBackVisible false and isNextStepVisible true give backLayout GONE,
            // taking no space, and nextStepText VISIBLE. A hidden next-step text would be
            // INVISIBLE and keep its space.
            viewModelTitleStatusIsBackVisibleViewVISIBLEViewGONE = titleStatusIsBackVisible ? View.VISIBLE : View.GONE;
            viewModelTitleStatusIsNextStepVisibleViewVISIBLEViewINVISIBLE = titleStatusIsNextStepVisible ? View.VISIBLE : View.INVISIBLE;
        }

        if ((0xfL & dirtyFlags) != 0L) {
            this.backLayout.setVisibility(viewModelTitleStatusIsBackVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nextStepText, titleStatusRightText);
            this.nextStepText.setVisibility(viewModelTitleStatusIsNextStepVisibleViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, titleStatusTitle);
        }

        // Listeners are set only on a full invalidate, bit 8. After setViewModel alone the flags
        // are 4, so 4 & 8 is 0 and this block is skipped while the views above still refresh.
        if ((dirtyFlags & 8L) != 0L) {
            this.backLayout.setOnClickListener(this.backClickListener);
            this.nextStepText.setOnClickListener(this.nextStepClickListener);
        }

    }

}
