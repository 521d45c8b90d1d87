/*
 * Data binding for a two-video preview layout: it keeps the views in step with an ActionViewModel
 * presenter and routes three clicks to a LiveVideoHelper. Setters and field-change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the presenter values whose bits are set, and applies visibility and
 * text. The presenter is observed, but the video info is only stored and is read when a view is
 * clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;
import ui.click.ClickHandler;

import com.sqcom.shangqing.R;

public class VideoPreviewBinding2 extends TwoVideoLayoutBinding implements ClickHandler.Listener {

  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps three view ids to slots 11 to 13 of the fourteen-slot array that mapBindings fills; the
   * other slots are found through binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.online_image_bg, 11);
    sViewsWithIds.put(R.id.recording_red_iv, 12);
    sViewsWithIds.put(R.id.video_bg_iv, 13);
  }

  // listeners
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback1;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public VideoPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public VideoPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: the single slot 0 that setPresenter registers.
    // Each bindings index is cast to the view type the superclass expects, so a layout whose views
    // differ in type fails here.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[11]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[10]
        , (ProgressBar) bindings[3]
        , (ImageView) bindings[13]
        , (RelativeLayout) bindings[0]
        );
    // Clears the binding tags that mapBindings used to find these views; setRootTag then replaces
    // the root's tag.
    this.firstContainer.setTag(null);
    this.secondContainer.setTag(null);
    this.firstIcon.setTag(null);
    this.firstTitle.setTag(null);
    this.firstProgress.setTag(null);
    this.secondPanel.setTag(null);
    this.thirdContainer.setTag(null);
    this.thirdPanel.setTag(null);
    this.secondTitle.setTag(null);
    this.secondProgress.setTag(null);
    this.fourthPanel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    // Sets only the 0x1000 bit, which every mask in executeBindings includes, so the first pass
    // computes all values and also installs the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing drops any pending bits, since 0x1000 already covers them all.
        mDirtyFlags = 0x1000L;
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      boolean variableSet = false;
      // Only ids 50 and 52 are handled; any other id returns false, so the caller knows the
      // variable is not used by this layout. A value of the wrong type throws ClassCastException
      // at the cast.
      if (50 == variableId) {
          setPresenter((app.viewmodel.ActionViewModel) variable);
          variableSet = true;
      } else if (52 == variableId) {
          setVideoInfo((app.groupvideo.LiveVideoHelper) variable);
          variableSet = true;
      }
      return variableSet;
  }

  @Override
  public void setPresenter(@androidx.annotation.Nullable app.viewmodel.ActionViewModel Presenter) {
      // Registers the new presenter as the observable in local slot 0, replacing any earlier
      // registration, so its field changes reach onFieldChange with localFieldId 0.
      updateRegistration(0, Presenter);
      this.mPresenter = Presenter;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
  }
  @Override
  public void setVideoInfo(@androidx.annotation.Nullable app.groupvideo.LiveVideoHelper VideoInfo) {
    // Unlike the presenter, the video info is not registered, so changes inside it never set bits;
    // it is read only when a click arrives.
    this.mVideoInfo = VideoInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onFieldChange((app.viewmodel.ActionViewModel) object, fieldId);
    }
    return false;
  }
  // each observed presenter field id marks its own dirty bit
  private boolean onFieldChange(app.viewmodel.ActionViewModel PresenterP, int fieldId) {
    // Field id 0 marks every property as changed and sets 0x1, the same bit as replacing the
    // presenter, which every recompute mask contains. Returning true makes the library schedule a
    // rebind; unknown field ids return false and schedule none.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 56) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 57) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
  return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a change that arrives during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int visibleSecondPanelT1081androidVISIBLEViewGONE = 0;
    java.lang.String presenterF = null;
    int visibleThirdContainerT1005androidVISIBLEViewGONE = 0;
    int visibleSecondContainerT1041androidVISIBLEViewGONE = 0;
    boolean presenterG = false;
    int visibleRightBtnGroupT1101androidVISIBLEViewGONE = 0;
    int visibleThirdPanelT1401androidVISIBLEViewGONE = 0;
    boolean presenterH = false;
    boolean presenterJ = false;
    boolean presenterK = false;
    java.lang.String presenterL = null;
    int visibleFirstProgressT1021androidVISIBLEViewGONE = 0;
    boolean presenterU = false;
    boolean presenterW = false;
    int visibleFirstContainerT1201androidVISIBLEViewGONE = 0;
    boolean presenterD = false;
    int visibleSecondProgressT1011androidVISIBLEViewGONE = 0;
    boolean presenterQ = false;

    ActionViewModel presenter = this.mPresenter;
      // 0x1ffd is every request bit except 0x2, so replacing only the video info reads no
      // presenter values.
      if ((dirtyFlags & 0x1ffdL) != 0) {


          // Each mask combines 0x1000, 0x1 and one field bit. Here 0x1081 adds 0x80 from field id
          // 19, so a focus change recomputes only secondPanel's visibility.
          if ((dirtyFlags & 0x1081L) != 0) {


                  // A null presenter gives false here and in every other getter branch, so all
                  // these views become GONE and both texts are set to null.
                  presenterG = (presenter != null) ? presenter.isFocused() : false;


                  if((dirtyFlags & 0x1081L) != 0) {
                      dirtyFlags |= presenterG ?
                              0x400000L : 0x200000L;
                  }


                  visibleSecondPanelT1081androidVISIBLEViewGONE = ((presenterG) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1041L) != 0) {


                  presenterH = (presenter != null) ? presenter.isLocked() : false;


                  if((dirtyFlags & 0x1041L) != 0) {
                      dirtyFlags |= presenterH ?
                              0x1000000L : 0x800000L;
                  }


                  visibleSecondContainerT1041androidVISIBLEViewGONE = ((presenterH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1101L) != 0) {


                  presenterJ = (presenter != null) ? presenter.isActive() : false;


                  if((dirtyFlags & 0x1101L) != 0) {
                      dirtyFlags |= presenterJ ?
                              0x100000L : 0x80000L;
                  }


                  visibleRightBtnGroupT1101androidVISIBLEViewGONE = ((presenterJ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1801L) != 0) {


                  presenterL = (presenter != null) ? presenter.getSubtitle() : null;
          }
          if ((dirtyFlags & 0x1011L) != 0) {


                  presenterU = (presenter != null) ? presenter.isLoading() : false;


                  if((dirtyFlags & 0x1011L) != 0) {
                      dirtyFlags |= presenterU ?
                              0x4000L : 0x2000L;
                  }


                  visibleSecondProgressT1011androidVISIBLEViewGONE = ((presenterU) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1201L) != 0) {


                  presenterQ = (presenter != null) ? presenter.isSelected() : false;


                  if((dirtyFlags & 0x1201L) != 0) {
                      dirtyFlags |= presenterQ ?
                              0x4000000L : 0x2000000L;
                  }


                  visibleFirstContainerT1201androidVISIBLEViewGONE = ((presenterQ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1021L) != 0) {


                  presenterW = (presenter != null) ? presenter.isExpanded() : false;


                  if((dirtyFlags & 0x1021L) != 0) {
                      dirtyFlags |= presenterW ?
                              0x10000000L : 0x8000000L;
                  }


                  visibleFirstProgressT1021androidVISIBLEViewGONE = ((presenterW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1009L) != 0) {


                  presenterF = (presenter != null) ? presenter.getTitle() : null;
          }
          if ((dirtyFlags & 0x1401L) != 0) {


                  presenterK = (presenter != null) ? presenter.isDirty() : false;


                  if((dirtyFlags & 0x1401L) != 0) {
                      dirtyFlags |= presenterK ?
                              0x40000L : 0x20000L;
                  }


                  visibleThirdPanelT1401androidVISIBLEViewGONE = ((presenterK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0x1005L) != 0) {


                  presenterD = (presenter != null) ? presenter.isVisible() : false;


                  if((dirtyFlags & 0x1005L) != 0) {
                      dirtyFlags |= presenterD ?
                              0x10000L : 0x8000L;
                  }


                  visibleThirdContainerT1005androidVISIBLEViewGONE = ((presenterD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
      }

    // A view is written only when its own mask matched, so views whose bits are clear keep their
    // current state.
    if ((dirtyFlags & 0x1201L) != 0) {
      this.firstContainer.setVisibility(visibleFirstContainerT1201androidVISIBLEViewGONE);
    }
    // The listeners depend only on the all bit, so they are installed on the first pass and after
    // each invalidateAll, not on field changes.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.firstContainer.setOnClickListener(mCallback3);
      this.secondContainer.setOnClickListener(mCallback1);
      this.firstIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1041L) != 0) {
      this.secondContainer.setVisibility(visibleSecondContainerT1041androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1101L) != 0) {
      this.firstIcon.setVisibility(visibleRightBtnGroupT1101androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1009L) != 0) {
      TextViewBindingAdapter.setText(this.firstTitle, presenterF);
    }
    if ((dirtyFlags & 0x1021L) != 0) {
      this.firstProgress.setVisibility(visibleFirstProgressT1021androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1081L) != 0) {
      this.secondPanel.setVisibility(visibleSecondPanelT1081androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1005L) != 0) {
      this.thirdContainer.setVisibility(visibleThirdContainerT1005androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1401L) != 0) {
      this.thirdPanel.setVisibility(visibleThirdPanelT1401androidVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      TextViewBindingAdapter.setText(this.secondTitle, presenterL);
    }
    if ((dirtyFlags & 0x1011L) != 0) {
      this.secondProgress.setVisibility(visibleSecondProgressT1011androidVISIBLEViewGONE);
    }
  }

  @Override
  public final void onPositionClick(int callbackId, View callbackArg_0) {
      // All three ids do the same. With video info set, the clicked view is passed on with that
      // info's deviceId and 2; with none set, the click does nothing. The field is read at click
      // time, so the latest setVideoInfo value is used.
      switch(callbackId) {
          case 1: {
              LiveVideoHelper videoInfo = this.mVideoInfo;
              boolean videoInfoJavaLangObjectNull = false;


              videoInfoJavaLangObjectNull = (videoInfo) != (null);
              if (videoInfoJavaLangObjectNull) {



                  videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 2);
              }
              break;
          }
          case 2: {
              LiveVideoHelper videoInfo = this.mVideoInfo;
              boolean videoInfoJavaLangObjectNull = false;


              videoInfoJavaLangObjectNull = (videoInfo) != (null);
              if (videoInfoJavaLangObjectNull) {



                  videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 2);
              }
              break;
          }
          case 3: {
              LiveVideoHelper videoInfo = this.mVideoInfo;
              boolean videoInfoJavaLangObjectNull = false;


              videoInfoJavaLangObjectNull = (videoInfo) != (null);
              if (videoInfoJavaLangObjectNull) {



                  videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 2);
              }
              break;
          }
      }
  }
}
