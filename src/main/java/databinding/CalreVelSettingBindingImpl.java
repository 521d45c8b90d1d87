/*
 * Concrete binding for the settings list layout. The constructor resolves the root
 * ConstraintLayout and the RecyclerView from the inflated tree, then marks a full rebind as
 * pending. The layout has no expressions or variables, so the dirty flag only records that one
 * binding pass is owed until executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

public class CalreVelSettingBindingImpl extends CalreVelSettingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the RecyclerView id in slot 1 of the bindings array, and the root takes slot 0, which
    // is why mapBindings is given a size of 2.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means a full rebind is pending; the constructor's invalidateAll replaces the -1 start
   * value.
   */
  public long mDirtyFlags = -1L;
  public CalreVelSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CalreVelSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, so the view's tag no longer carries
    // binding data.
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

  /**
   * Accepts every variable id and stores nothing, because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Only clears the pending flag, so hasPendingBindings reports false afterwards; no view needs
    // updating.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
