package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

/**
 * Data binding for the camera name input screen; it has no variables, so setVariable changes
 * nothing.
 */
public class CameraNameInputBinding extends RxImageSource {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root scroll view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_name_title, 1);
    sViewsWithIds.put(R.id.input_prompt_tv, 2);
    sViewsWithIds.put(R.id.input_name_layout, 3);
    sViewsWithIds.put(R.id.input_name_et, 4);
    sViewsWithIds.put(R.id.clear_input_name_iv, 5);
    sViewsWithIds.put(R.id.time_zone_title_tv, 6);
    sViewsWithIds.put(R.id.select_time_zone_tv, 7);
    sViewsWithIds.put(R.id.select_use_title_tv, 8);
    sViewsWithIds.put(R.id.select_use_prompt_tv, 9);
    sViewsWithIds.put(R.id.use_list_rv, 10);
    sViewsWithIds.put(R.id.next_button, 11);
  }
  /**
   * Starts all ones so the binding counts as dirty until the first rebind clears it.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ScrollView rootScrollView;

  public CameraNameInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 must stay one more than the highest slot used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public CameraNameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base class constructor; the slot indexes are not in order.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatEditText) bindings[4]
        , (RelativeLayout) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[11]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (RecyclerView) bindings[10]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    // Clears the root tag so the tag set by setRootTag is the one that stays.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for the first rebind.
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing all flags is the whole rebind step, because nothing is bound.
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // The lock keeps this read consistent with the writes in l() and T().
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success, even for ids the binding doesn't know.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
