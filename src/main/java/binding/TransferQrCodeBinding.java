/*
 * Maps eleven view slots of a screen into the superclass's fields and binds no variables or
 * expressions. Slot 0 is the ScrollView root, and slots 1 to 10 come from the id table. The only
 * state is dirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class TransferQrCodeBinding extends TransferDeviceActivityBinding {

  /**
   * There are no included layouts, so mapBindings receives null for this table.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prompt_layout, 1);
    sViewsWithIds.put(R.id.account_reminder_title, 2);
    sViewsWithIds.put(R.id.transfer_device_text_prompt, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.qr_code_layout, 5);
    sViewsWithIds.put(R.id.sweep_code_that, 6);
    sViewsWithIds.put(R.id.qrcode_iv, 7);
    sViewsWithIds.put(R.id.qr_code_failed_layout, 8);
    sViewsWithIds.put(R.id.refresh_qrcode_btn, 9);
    sViewsWithIds.put(R.id.line2, 10);
  }

  @NonNull
  public final ScrollView mboundView0;

  public long dirtyFlags = -1L;

  public TransferQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
  }

  public TransferQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields, so onFieldChange has nothing to dispatch and returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (View) bindings[10]
        , (View) bindings[1]
        , (LinearLayout) bindings[8]
        , (View) bindings[5]
        , (ImageView) bindings[7]
        , (Button) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the single bit so hasPendingBindings reports true until executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to apply, a pass only clears the pending bit.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
