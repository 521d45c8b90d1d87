/*
 * Concrete binding for the title row. The constructor finds the root ConstraintLayout and both
 * TextViews through the id table, hands the TextViews to the base class, and marks a full rebind
 * as pending. No variables or expressions exist, so binding passes only clear the pending flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

public class ItemTitleBindingImpl extends ItemTitleBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The text view goes to slot 1 and the end view to slot 2, which is why the constructor passes
    // bindings[2] first for titleEndTv; slot 0 is the root, for a size of 3.
    sViewsWithIds.put(R.id.title_text_tv, 1);
    sViewsWithIds.put(R.id.title_end_tv, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a pending full rebind; invalidateAll in the constructor overwrites the -1 start
   * value.
   */
  public long mDirtyFlags = -1L;
  public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the tag that mapBindings read to locate the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
