/*
 * Data binding for the root dialog layout, driven by a CardItem presenter. setPresenter stores the
 * item and sets dirty bit 0x1, and executeBindings copies the item's texts, colors and three
 * visibility flags onto the cancel button, title, confirm button and message views. Bit 0x2, set
 * by invalidateAll, also makes executeBindings attach the two click listeners. Each listener is a
 * ClickHandler carrying a source id (1 for cancel, 2 for confirm) that routes back to
 * onPositionClick, which forwards the clicked view to the current presenter's dispatchClick. The
 * setter, invalidateAll and executeBindings share the dirty flags and touch them only under the
 * binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;
import app.widget.CardItem;
import com.torrelia.framwork.R;
import ui.click.ClickHandler;

public class RemarkDialogBinding extends RootDialogBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider gets slot 5; slots 0 to 4 hold the root and the four text views cast in the
        // second constructor.
        sViewsWithIds.put(R.id.line, 5);
    }

    /**
     * Created once in the constructor and attached to confirmButton during a full pass; its id 2
     * selects the confirm branch of onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener confirmListener;

    @Nullable
    public final android.view.View.OnClickListener cancelListener;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x2.
     */
    public long mDirtyFlags = -1L;

    public RemarkDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, text views 1 to 4, divider at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RemarkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // Clearing each bound view's layout tag stops it from being matched again by later binding
        // lookups.
        this.cancelButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmListener = new ClickHandler(this, 2);
        // Ids 1 and 2 must match the cases in onPositionClick; swapping them would send cancel
        // clicks down the confirm branch.
        this.cancelListener = new ClickHandler(this, 1);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit: it falls inside the 0x3 mask that refreshes all views,
            // and it alone also attaches the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the cardItem variable is accepted; any other id returns false so the caller can
        // tell it was ignored.
        if (BR.cardItem == variableId) {
            setPresenter((CardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CardItem Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // OR-ing in 0x1 keeps any pending 0x2, so an earlier invalidateAll is not lost when
            // the presenter changes before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable presenter field before the rebind is scheduled.
        notifyPropertyChanged(BR.cardItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same item, even if presenter
        // is replaced during the pass.
        CardItem cardItem = presenter;
        java.lang.String cancelButtonText = null;
        int cancelButtonTextColor = 0;
        int cancelButtonBackgroundColor = 0;
        int cancelButtonVisibility = 0;
        java.lang.String cardItemTitle = null;
        java.lang.String confirmButtonText = null;
        int confirmButtonTextColor = 0;
        int confirmButtonBackgroundColor = 0;
        int confirmButtonVisibility = 0;
        java.lang.String cardItemMessage = null;
        int messageViewVisibility = 0;

        // Either bit requires reading the item; with a null item the defaults stay: null texts,
        // color 0, and all three views end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean cardItemIsConfirmButtonVisible = false;
            boolean cardItemIsMessageVisible = false;
            boolean cardItemIsCancelButtonVisible = false;
            if (cardItem != null) {
                // read cardItem.cancelButtonText
                cancelButtonText = cardItem.getIconUrl();
                // read cardItem.confirmButtonTextColor
                confirmButtonTextColor = cardItem.getIndex();
                // read cardItem.confirmButtonBackgroundColor
                confirmButtonBackgroundColor = cardItem.getLevel();
                // read cardItem.cancelButtonTextColor
                cancelButtonTextColor = cardItem.getPriority();
                // read cardItem.title
                cardItemTitle = cardItem.getName();
                // read cardItem.cancelButtonBackgroundColor
                cancelButtonBackgroundColor = cardItem.getViewType();
                // read cardItem.message
                cardItemMessage = cardItem.getSummary();
                // read cardItem.isVisible()
                cardItemIsConfirmButtonVisible = cardItem.isVisible();
                // read cardItem.confirmButtonText
                confirmButtonText = cardItem.getTag();
                // read cardItem.isSelected()
                cardItemIsMessageVisible = cardItem.isSelected();
                // read cardItem.isEnabled()
                cardItemIsCancelButtonVisible = cardItem.isEnabled();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cardItemIsConfirmButtonVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cardItemIsMessageVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cardItemIsCancelButtonVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // e.g. isVisible() true gives the confirm button VISIBLE; false gives GONE, which also
            // removes it from the layout.
            confirmButtonVisibility = (cardItemIsConfirmButtonVisible) ? View.VISIBLE : View.GONE;
            messageViewVisibility = (cardItemIsMessageVisible) ? View.VISIBLE : View.GONE;
            cancelButtonVisibility = (cardItemIsCancelButtonVisible) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(cancelButton, cancelButtonText);
            cancelButton.setTextColor(cancelButtonTextColor);
            cancelButton.setVisibility(cancelButtonVisibility);
            // The int from getViewType is used as an ARGB color and wrapped in a ColorDrawable; a
            // value of 0 gives a transparent background.
            ViewBindingAdapter.setBackground(cancelButton, Converters.convertColorToDrawable(cancelButtonBackgroundColor));

            TextViewBindingAdapter.setText(titleView, cardItemTitle);

            TextViewBindingAdapter.setText(confirmButton, confirmButtonText);
            confirmButton.setTextColor(confirmButtonTextColor);
            confirmButton.setVisibility(confirmButtonVisibility);
            ViewBindingAdapter.setBackground(confirmButton, Converters.convertColorToDrawable(confirmButtonBackgroundColor));

            TextViewBindingAdapter.setText(messageView, cardItemMessage);
            messageView.setVisibility(messageViewVisibility);
        }
        // The listeners are final, so they are attached only on a full pass; a presenter change
        // alone (bit 0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the ClickHandler was built with in the constructor.
        switch (sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CardItem presenter = this.presenter;
                // presenterJavaLangObjectNull
                presenterJavaLangObjectNull = (presenter) != (null);
                // The presenter is read at click time; with none set, the click is dropped.
                if (presenterJavaLangObjectNull) {


                    presenter.dispatchClick(callbackArg_0);
                }
                break;
            }
            // Ends in the same dispatchClick call as case 1; the two differ only in the view
            // passed along.
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CardItem presenter = this.presenter;
                // presenterJavaLangObjectNull
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Slot 0 of the bindings array, the layout's ConstraintLayout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
}
