/*
 * Data binding for a prompt dialog with an editable file name, driven by a DialogContentBean
 * (dirty bit 0x1) and a DialogCallback2 presenter (bit 0x2). executeBindings pushes the bean's
 * texts, colors and visibility flags into the views when the content bit or the full-refresh bit
 * 0x4 is set. A full refresh also attaches the click listeners and the input's text watcher. Edits
 * in input flow back through the fileName InverseBindingListener into the bean, and a confirm
 * click later reads that file name and passes it to presenter.onConfirm, while a cancel click
 * calls presenter.onCancel. The dirty flags are only read or written under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;
import callback.DialogCallback2;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;
import ui.click.ClickHandler;

public class RenameDialogBinding extends PropmtDialogLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 14 are found by id; slots 0 to 9 hold the root and the remaining views cast
        // in the second constructor.
        sViewsWithIds.put(R.id.dialog_title_layout, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.clear_text, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.line5, 14);
    }

    /**
     * Attached to contentLayout during a full pass; its id 2 selects the confirm branch of
     * onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener confirmListener;

    /**
     * Attached to messageText during a full pass; its id 1 selects the cancel branch.
     */
    @Nullable
    public final android.view.View.OnClickListener cancelListener;

    /**
     * Runs through the text watcher after each edit of input and writes the current text back into
     * the bean, so the confirm branch reads what the user typed; with no bean set, the edit stays
     * only in the view.
     */
    public InverseBindingListener fileName = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fileName = TextViewBindingAdapter.getTextString(input);

            // Read once into a local so the null check and the write use the same bean.
            DialogContentBean dialogContentBeann = dialogContent;
            if (dialogContentBeann != null) {
                dialogContentBeann.setFileName(fileName);
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x4.
     */
    public long mDirtyFlags = -1L;

    public RenameDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: root at 0, views 1 to 9, and the id-mapped views 10 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RenameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass parameters; e.g. slot 5, the EditText input,
        // is passed last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[4]
                , (View) bindings[13]
                , (View) bindings[14]
                , (ProgressBar) bindings[9]
                , (EditText) bindings[5]
        );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.rightLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleImage is declared in this class rather than the superclass, so it is assigned here.
        this.titleImage = (ImageView) bindings[2];
        this.titleImage.setTag(null);
        this.progress.setTag(null);
        this.input.setTag(null);
        // Links root to this binding after the bound views' layout tags are cleared, so they are
        // not matched again.
        setRootTag(root);
        // listeners
        this.confirmListener = new ClickHandler(this, 2);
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
            // 0x4 is the full-refresh bit: it falls inside the 0x5 mask, and it alone triggers the
            // listener and watcher setup.
            mDirtyFlags = 0x4L;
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
        // Two variables are accepted; any other id returns false.
        if (BR.dialogContent == variableId) {
            setDialogContent((DialogContentBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((DialogCallback2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogContent(@Nullable DialogContentBean DialogContent) {
        this.dialogContent = DialogContent;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x5 mask, so new content refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogContent);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable DialogCallback2 Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new presenter changes
            // no view; the click branches read the presenter field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        int dialogContentLeftBtnTextColor = 0;
        boolean dialogContentIsTitleImageVisible = false;
        java.lang.String dialogContentTitle = null;
        java.lang.String dialogContentFileName = null;
        java.lang.String dialogContentEditTextHint = null;
        int dialogContentRightBtnTextColor = 0;
        int dialogContentTitleTextColor = 0;
        int titleTextColorValue = 0;
        boolean titleTextColorIsDefault = false;
        boolean dialogContentIsLoadingVisible = false;
        java.lang.String dialogContentLeftBtnText = null;
        java.lang.String dialogContentContent = null;
        java.lang.String dialogContentRightBtnText = null;
        boolean dialogContentIsRenameEditVisible = false;
        int inputVisibility = 0;
        int rightLayoutVisibility = 0;
        int titleImageVisibility = 0;
        int cancelTextVisibility = 0;
        int rightTextVisibility = 0;
        int progressVisibility = 0;

        // New content or a full refresh requires rereading the bean; with a null bean the defaults
        // stay: null texts, colors 0 and all flags false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dialogContent != null) {
                // read dialogContent.leftBtnTextColor
                dialogContentLeftBtnTextColor = dialogContent.getLeftBtnTextColor();
                // read dialogContent.isTitleImageVisible()
                dialogContentIsTitleImageVisible = dialogContent.isTitleImageVisible();
                // read dialogContent.title
                dialogContentTitle = dialogContent.getTitle();
                // read dialogContent.fileName
                dialogContentFileName = dialogContent.getFileName();
                // read dialogContent.editTextHint
                dialogContentEditTextHint = dialogContent.getEditTextHint();
                // read dialogContent.rightBtnTextColor
                dialogContentRightBtnTextColor = dialogContent.getRightBtnTextColor();
                // read dialogContent.titleTextColor
                dialogContentTitleTextColor = dialogContent.getTitleTextColor();
                // read dialogContent.isLoadingVisible()
                dialogContentIsLoadingVisible = dialogContent.isLoadingVisible();
                // read dialogContent.content
                dialogContentContent = dialogContent.getContent();
                // read dialogContent.rightBtnText
                dialogContentRightBtnText = dialogContent.getRightBtnText();
                // read dialogContent.isRenameEditVisible()
                dialogContentIsRenameEditVisible = dialogContent.isRenameEditVisible();
                // read dialogContent.leftBtnText
                dialogContentLeftBtnText = dialogContent.getLeftBtnText();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dialogContentIsTitleImageVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dialogContentIsLoadingVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dialogContentIsRenameEditVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The title image and cancelText are shown alternately: exactly one of them is visible.
            titleImageVisibility = (dialogContentIsTitleImageVisible) ? View.VISIBLE : View.GONE;
            cancelTextVisibility = (dialogContentIsTitleImageVisible) ? View.GONE : View.VISIBLE;

            // a title text color of 0 falls back to the default color resource
            titleTextColorIsDefault = (dialogContentTitleTextColor) == (0);
            // Loading swaps titleText for the progress bar: isLoadingVisible true gives titleText
            // GONE and progress VISIBLE, and false gives the reverse.
            rightTextVisibility = (dialogContentIsLoadingVisible) ? View.GONE : View.VISIBLE;
            progressVisibility = (dialogContentIsLoadingVisible) ? View.VISIBLE : View.GONE;
            // The rename flag works the same way: true hides confirmText and shows rightLayout,
            // and false shows confirmText and hides rightLayout.
            inputVisibility = (dialogContentIsRenameEditVisible) ? View.GONE : View.VISIBLE;
            rightLayoutVisibility = (dialogContentIsRenameEditVisible) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (titleTextColorIsDefault) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // e.g. getTitleTextColor() returning 0 selects color_FF030303, resolved through
        // cancelText's context, while any non-zero value is applied as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (titleTextColorIsDefault) {
                titleTextColorValue = getColorFromResource(this.cancelText, R.color.color_FF030303);
            } else {
                titleTextColorValue = dialogContentTitleTextColor;
            }
        }
        // Done only on a full refresh: the listeners are final, and one watcher is enough to keep
        // feeding edits to fileName.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(confirmListener);
            this.messageText.setOnClickListener(cancelListener);
            // The three nulls leave the before, on and after callbacks unset, so the inverse
            // listener is the only callback.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, fileName);
        }

        // Each view gets the bean field shown, e.g. titleText gets the right button text and
        // color, and cancelText gets the title.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogContentRightBtnText);
            this.titleText.setTextColor(dialogContentRightBtnTextColor);
            this.titleText.setVisibility(rightTextVisibility);
            TextViewBindingAdapter.setText(this.messageText, dialogContentLeftBtnText);
            this.messageText.setTextColor(dialogContentLeftBtnTextColor);
            TextViewBindingAdapter.setText(this.confirmText, dialogContentContent);
            this.confirmText.setVisibility(inputVisibility);
            TextViewBindingAdapter.setText(this.cancelText, dialogContentTitle);
            this.cancelText.setTextColor(titleTextColorValue);
            this.cancelText.setVisibility(cancelTextVisibility);
            this.rightLayout.setVisibility(rightLayoutVisibility);
            this.titleImage.setVisibility(titleImageVisibility);
            this.progress.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.input, dialogContentFileName);
            this.input.setHint(dialogContentEditTextHint);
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
                DialogCallback2 presenter = this.presenter;
                // presenterJavaLangObjectNull
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the cancel click is dropped.
                if (presenterJavaLangObjectNull) {

                    presenter.onCancel();
                }
                break;
            }
            case 2: {
                // dialogContent != null && presenter != null
                boolean canConfirm = false;
                // dialogContent != null
                boolean dialogContentNotNull = false;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // dialogContent
                DialogContentBean dialogContent = this.dialogContent;
                // presenter
                DialogCallback2 presenter = this.presenter;
                dialogContentNotNull = (dialogContent) != (null);
                // presenterJavaLangObjectNull
                presenterJavaLangObjectNull = (presenter) != (null);
                // Confirm needs both objects, because the file name comes from the bean and goes
                // to the presenter; if either is null, the click does nothing.
                canConfirm = (dialogContentNotNull) && (presenterJavaLangObjectNull);
                if (canConfirm) {


                    // The file name is read at click time, so it includes edits written back by
                    // fileName since the last bind.
                    presenter.onConfirm(dialogContent.getFileName());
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
    @NonNull
    public final ImageView titleImage;
}
