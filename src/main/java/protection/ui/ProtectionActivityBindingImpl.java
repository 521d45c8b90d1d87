/*
 * Connects the protection_activity views to the view model. It maps the layout's views into an
 * array, builds the typed fields from it, and on each bind pass hands viewModel.items to
 * ProtectionActivity.setAdapterForRv for the RecyclerView. A bit mask in mDirtyFlags records what
 * changed: 0x1 for the observed list, 0x4 for the view model and 0x8 for a full invalidation.
 * Setters and the list callback set bits under a lock, and executeBindings takes and clears them
 * before rebinding. That pass keeps the current items list registered as observed field 0.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scene.item.SceneDevice;
import app.ui.binding.BasicTitleLayoutBinding;

import com.torrelia.scene_mode.ProtectionActivity;
import com.torrelia.scene_mode.R;

import protection.ProtectionViewModel;

public class ProtectionActivityBindingImpl extends ProtectionActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the ids title_layout and mode_title_tv to slots 2 and 3 of the array that mapBindings
    // returns. The constructor reads slot 2 as the included title bar and slot 3 as the title
    // text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.mode_title_tv, 3);
  }

  // views
  @NonNull
  public final LinearLayout titleLayout;

  public ProtectionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one slot per mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ProtectionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the observable items list, which executeBindings registers as field id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (bindings[2] != null) ? BasicTitleLayoutBinding.bind((android.view.View) bindings[2]) : null
        );
    // Clears the tags the mapping step matched on, now that the views are held in fields.
    this.recyclerView.setTag(null);
    this.titleLayout = (LinearLayout) bindings[0];
    this.titleLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them in. The value 8 alone matches the 0xd mask in
        // executeBindings, which is enough to redo every binding.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a bind pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false with no side effect. A value of the wrong type for a known id
    // throws ClassCastException from the cast.
    if (binding.BR.activity == variableId) {
      setActivity((ProtectionActivity) variable);
    }
    else if (binding.BR.viewModel == variableId) {
      setViewModel((ProtectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ProtectionActivity Activity) {
    // Only stores the reference: executeBindings never reads mActivity, so no dirty bit or rebind
    // follows.
    this.mActivity = Activity;
  }
  @Override
  public void setViewModel(@Nullable ProtectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside the 0xd mask, so the next pass rereads items from the new view model and
      // moves the list registration to that list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(binding.BR.viewModel);
    super.requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the items list registered in executeBindings; no other local field id
                // is handled.
                return onChangeViewModelList((ObservableArrayList<SceneDevice>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelList(ObservableArrayList<SceneDevice> ViewModelList, int fieldId) {
        // Only whole-list notifications, with the id BR._all, mark the list dirty. Returning true
        // tells the base class that the change needs a rebind.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes a snapshot of the flags and clears them under the lock, so changes made during
        // this pass set fresh bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ProtectionViewModel viewModel = mViewModel;
        ObservableArrayList<SceneDevice> viewModelList = null;

        // 0xd covers 0x1, 0x4 and 0x8, and bit 0x2 is never tested. For example, after
        // setViewModel the flags are 0x4, and 0x4 & 0xd is 4, so the list is reread.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelList = viewModel.items;
                }
            // Registering null when there is no view model drops the observation of any earlier
            // list.
            updateRegistration(0, viewModelList);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null as the list when the view model is absent.
            ProtectionActivity.setAdapterForRv(this.recyclerView, viewModelList);
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
