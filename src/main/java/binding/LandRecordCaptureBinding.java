/*
 * Concrete data binding for the land record capture prompt layout, extending
 * VideoSavePromptBinding. The constructor maps eight view slots, with the root at index 0 and
 * seven tagged children at 1 to 7, and passes the children to the superclass in that class's
 * parameter order. The only variable is context, which is stored but not bound to any view, so
 * executeBindings just clears the dirty flags.
 */
package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class LandRecordCaptureBinding extends VideoSavePromptBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the size 8 passed below is seven children plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.land_record_capture_prompt, 1);
    sViewsWithIds.put(R.id.line3, 2);
    sViewsWithIds.put(R.id.view_file, 3);
    sViewsWithIds.put(R.id.line2, 4);
    sViewsWithIds.put(R.id.share_file, 5);
    sViewsWithIds.put(R.id.line1, 6);
    sViewsWithIds.put(R.id.close_prompt, 7);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = 0xffffffffffffffffL;

  public LandRecordCaptureBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public LandRecordCaptureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not passed in id order. Slot 7 (close_prompt) goes first as the image view and
    // slot 1 (land_record_capture_prompt) goes second, to match the superclass constructor's
    // parameters.
    super(bindingComponent, root, 0
        ,(AppCompatImageView) bindings[7]
        ,(AppCompatTextView) bindings[1]
        ,(View) bindings[6]
        ,(View) bindings[4]
        ,(View) bindings[2]
        ,(AppCompatTextView) bindings[5]
        ,(AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, and the constructor's call here replaces the all-ones start value
        // at once. No code in this class tests single bits, so any non-zero value only makes
        // hasPendingBindings report true until executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.context == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable Context Context) {
    this.context = Context;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
