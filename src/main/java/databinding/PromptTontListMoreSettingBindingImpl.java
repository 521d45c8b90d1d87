/*
 * Concrete binding for the list row with start, middle and end labels and a value text. The
 * setters record a dirty bit and request a rebind, and executeBindings later pushes pending
 * changes to the views: the name into valueTv, and on a full invalidation the three ClickHandler
 * callbacks onto the labels. Each ClickHandler reports back through onPositionClick with its own
 * id, which reads mListener at click time and forwards the clicked view to its onClick. The dirty
 * bits are 0x1 for name, 0x2 for listener and 0x4 for a full rebind.
 */
package databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;

import com.torrelia.calrevel.R;

import calrevel.CalreVelSettingFragment;

public class PromptTontListMoreSettingBindingImpl extends PromptTontListMoreSettingBinding implements ClickHandler.Listener {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only select_layout is found by id; the root and the four text views fill slots 0 to 4
    // through their binding tags, giving six slots in all.
    sViewsWithIds.put(R.id.select_layout, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  /**
   * The three callbacks are created once in the constructor and reused on every rebind.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;
  public PromptTontListMoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PromptTontListMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
        );
    // Clears the tags these views carried for mapBindings, once they have been resolved.
    this.endTv.setTag(null);
    this.middleTv.setTag(null);
    this.startTv.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueTv.setTag(null);
    setRootTag(root);
      // Ids 1 to 3 come back as sourceId in onPositionClick; in executeBindings, callback 1 goes
      // to middleTv, 2 to startTv and 3 to endTv.
      mCallback2 = new ClickHandler(this, 2);
      mCallback3 = new ClickHandler(this, 3);
      mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and overwrites any pending name or listener bits;
        // executeBindings still refreshes valueTv, because 4 & 5 = 4.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
        // Returns false for any id other than name or listener, which tells the caller the
        // variable does not belong to this layout.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((CalreVelSettingFragment) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setName(@Nullable java.lang.String Name) {
    this.mName = Name;
    synchronized(this) {
      // Name bit. Setting the name to "A" makes executeBindings compute 0x1 & 5 = 1 and call
      // setText, without re-attaching click listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable CalreVelSettingFragment Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Listener bit. No mask in executeBindings includes 0x2, because the callbacks look up
      // mListener when a click arrives rather than at bind time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg) {
    // All three ids forward the clicked view to the listener's onClick. Any other id is ignored,
    // and so is every click while mListener is null.
    switch(sourceId) {
      case 1: {
        CalreVelSettingFragment listenerClickCallbackStartAndroidViewView = mListener;
        if (listenerClickCallbackStartAndroidViewView != null) {
          listenerClickCallbackStartAndroidViewView.onClick(callbackArg);
        }
        break;
      }
      case 2: {
        CalreVelSettingFragment listenerClickCallbackMiddleAndroidViewView = mListener;
        if (listenerClickCallbackMiddleAndroidViewView != null) {
          listenerClickCallbackMiddleAndroidViewView.onClick(callbackArg);
        }
        break;
      }
      case 3: {
        CalreVelSettingFragment listenerClickCallbackEndAndroidViewView = mListener;
        if (listenerClickCallbackEndAndroidViewView != null) {
          listenerClickCallbackEndAndroidViewView.onClick(callbackArg);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setter running during this pass leaves its
    // bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nameReadName = mName;
    long dirtyFlagsAndName = dirtyFlags & 5;

    // Click listeners are attached only on a full rebind, which the constructor triggers once.
    if ((dirtyFlags & 0x4L) != 0) {
        this.endTv.setOnClickListener(mCallback3);
        this.middleTv.setOnClickListener(mCallback1);
        this.startTv.setOnClickListener(mCallback2);
    }
    if (dirtyFlagsAndName != 0) {
            TextViewBindingAdapter.setText(this.valueTv, nameReadName);
    }
  }
}
