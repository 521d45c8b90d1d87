package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

/**
 * Binds a layout with four id-tagged children and one variable, context, to the views its parent
 * class holds.
 */
public class RecordCapturePromptBinding extends MultiScreenRecordOrCapturePromptLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot that view takes in the bindings array; slot 0 is the root, so the
    // array needs 5 entries.
    sViewsWithIds.put(R.id.record_capture_prompt_label, 1);
    sViewsWithIds.put(R.id.record_capture_prompt_look, 2);
    sViewsWithIds.put(R.id.record_capture_prompt_share, 3);
    sViewsWithIds.put(R.id.record_capture_prompt_close, 4);
  }
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Starts with every bit set so the binding counts as pending until the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public RecordCapturePromptBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public RecordCapturePromptBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: close is slot 4, label slot
    // 1, look 2, share 3.
    super(bindingComponent, root, 0
        ,(LinearLayout) bindings[4]
        ,(TextView) bindings[1]
        ,(LinearLayout) bindings[2]
        ,(LinearLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag so it is not taken for a bound view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is ever set; no variable or field sets its own bit.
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
    // Returns false for any other id, so callers can tell the variable was not taken.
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
        // Clears the flags without touching any view, so a rebind changes nothing on screen.
        mDirtyFlags = 0;
    }
  }

}
