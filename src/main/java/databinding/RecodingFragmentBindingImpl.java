/*
 * Concrete binding for the recording screen. The constructor resolves all sixteen views into the
 * typed fields, creates one ClickHandler and marks a full rebind as pending. executeBindings
 * attaches that handler to recordingLayout on a full rebind. Each click then goes through
 * onPositionClick to whatever RecordingFragment is set at that moment. Dirty bit 0x1 is the
 * listener and 0x2 is the full rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;

import com.torrelia.calrevel.MyProgressBar;
import com.torrelia.calrevel.R;

import calrevel.RecordingFragment;

public class RecodingFragmentBindingImpl extends RecodingFragmentBinding implements ClickHandler.Listener {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Fourteen views are found by id in slots 2 to 15; slot 0 is the root and slot 1 is
    // recordingLayout, located through its binding tag, for sixteen slots in all.
    sViewsWithIds.put(R.id.time_layout, 2);
    sViewsWithIds.put(R.id.time_tv, 3);
    sViewsWithIds.put(R.id.recoding_prompt, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.recoding_play, 6);
    sViewsWithIds.put(R.id.play_icon, 7);
    sViewsWithIds.put(R.id.play_text, 8);
    sViewsWithIds.put(R.id.recoding, 9);
    sViewsWithIds.put(R.id.delete_recoding, 10);
    sViewsWithIds.put(R.id.delete_icon, 11);
    sViewsWithIds.put(R.id.del_text, 12);
    sViewsWithIds.put(R.id.recoding_done, 13);
    sViewsWithIds.put(R.id.done_icon, 14);
    sViewsWithIds.put(R.id.white_text, 15);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  /**
   * -1 is only a start value; the constructor's invalidateAll sets it to 0x2.
   */
  public long mDirtyFlags = -1L;
  public RecodingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public RecodingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must line up with the id table, for example delete_icon in slot 11 becomes
    // deleteIcon and del_text in slot 12 becomes delText.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[12]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (MyProgressBar) bindings[5]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        );
    // recordingLayout and the root carry binding tags that are no longer needed once mapBindings
    // has resolved them.
    this.recordingLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
      // Id 1 is the only sourceId this binding produces, so onPositionClick needs no switch.
      mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; it is the only bit executeBindings acts on.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only the recordingListener id is accepted, and any other id returns false, so the layout
        // variable must be set under that name.
        if (BR.recordingListener == variableId) {
            setListener((RecordingFragment) variable);
        }
        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable RecordingFragment Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Listener bit; executeBindings never tests it, because the click callback reads mListener
      // when the click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recordingListener);
    super.requestRebind();
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg) {
    // Reads the field once, so a listener cleared concurrently cannot turn into a null call
    // between the check and the call.
    RecordingFragment listener = mListener;
    if (listener != null) {
      listener.onClick(callbackArg);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags out under the lock, so changes made during this pass stay pending for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Attaches the click callback only on a full rebind; a later setListener leaves the attached
    // callback in place, and it picks up the new listener itself.
    if ((dirtyFlags & 0x2L) != 0) {
        this.recordingLayout.setOnClickListener(mCallback1);
    }
  }
}
