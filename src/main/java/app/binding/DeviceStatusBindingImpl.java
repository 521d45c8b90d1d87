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

import ui.click.ClickHandler;
import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;

import com.sqcom.shangqing.R;

/**
 * Binds an ActionViewModel (presenter) and a LiveVideoHelper (videoInfo) to the device status
 * layout. Each bit in mDirtyFlags marks one input that needs re-applying. Bit 0x1 is the presenter
 * object, 0x2 is videoInfo, 0x4 through 0x800 are single presenter properties, and 0x1000 means
 * rebind everything.
 */
public class DeviceStatusBindingImpl extends DeviceStatusBinding implements ClickHandler.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids have views but no expressions. They fill slots 13 to 15 of the bindings array, so
    // only the base class holds them.
    sViewsWithIds.put(R.id.online_image_bg, 13);
    sViewsWithIds.put(R.id.recording_red_iv, 14);
    sViewsWithIds.put(R.id.video_bg_iv, 15);
  }
  // views
  @NonNull
  public final ImageView leftImageView;
  @NonNull
  public final ImageView rightImageView;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback1;

  public DeviceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 16 is the number of slots in bindings, indexes 0 to 15. It must cover every index used
    // below.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }
  public DeviceStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed fields, and only the presenter is registered, at local field
    // id 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[9]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[13]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[14]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[12]
        , (ProgressBar) bindings[3]
        , (ImageView) bindings[15]
        , (RelativeLayout) bindings[0]
        );
    // Clears the tags on bound views so they carry no binding tag once mapping is done.
    this.firstContainer.setTag(null);
    this.secondContainer.setTag(null);
    this.firstIcon.setTag(null);
    this.firstTitle.setTag(null);
    this.firstProgress.setTag(null);
    this.leftImageView = (ImageView) bindings[6];
    this.leftImageView.setTag(null);
    this.rightImageView = (ImageView) bindings[8];
    this.rightImageView.setTag(null);
    this.thirdContainer.setTag(null);
    this.thirdPanel.setTag(null);
    this.fourthView.setTag(null);
    this.secondTitle.setTag(null);
    this.secondProgress.setTag(null);
    this.videoView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    // Runs last, so the first executeBindings applies every value and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR. Every mask tested in executeBindings includes 0x1000, so a full
        // rebind runs every block. For example, 0x1000 & 0x1201 is not 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 50 and 52 are the same ids passed to notifyPropertyChanged for the presenter and videoInfo.
    if (50 == variableId) {
      setPresenter((ActionViewModel) variable);
    }
    else if (52 == variableId) {
      setVideoInfo((LiveVideoHelper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ActionViewModel Presenter) {
    // Registers the new presenter at local field id 0 so its property changes arrive in
    // onFieldChange. A null presenter only removes the old registration.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setVideoInfo(@Nullable LiveVideoHelper videoInfo) {
    // videoInfo is not observed and sets only bit 0x2, which no view block tests. It is read only
    // when a click happens.
    this.mVideoInfo = videoInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((ActionViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresenter(ActionViewModel Presenter, int fieldId) {
    // fieldId 0 means every property changed. It sets the presenter bit, which every view mask
    // includes. Each other fieldId maps to one property bit. For example, 11 sets 0x4, which
    // triggers the isVisible block (mask 0x1005).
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
    // Takes a snapshot of the flags and clears them under the lock. A change made during binding
    // then sets fresh bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String presenterSubtitle = null;
        java.lang.String presenterTitle = null;
        ActionViewModel presenter = mPresenter;
        boolean presenterIsFocused = false;
        int presenterIsFocusedViewVisibility8 = 0;
        boolean presenterIsLocked = false;
        int presenterIsLockedViewVisibility = 0;
        boolean presenterIsActive = false;
        int presenterIsActiveViewVisibility7 = 0;
        boolean presenterIsLoading = false;
        int presenterIsLoadingViewVisibility4 = 0;
        boolean presenterIsSelected = false;
        int presenterIsSelectedViewVisibility2 = 0;
        boolean presenterIsExpanded = false;
        int presenterIsExpandedViewVisibility3 = 0;
        boolean presenterIsDirty = false;
        int presenterIsDirtyInt = 0;
        boolean presenterIsVisible = false;
        int presenterIsVisibleViewVisibility1 = 0;

    // 0x1ffd covers every bit except 0x2, so a videoInfo-only change skips all presenter reads.
    if ((dirtyFlags & 0x1ffdL) != 0) {


        if ((dirtyFlags & 0x1081L) != 0) {
                // With a null presenter, every boolean stays false, so each dependent view becomes
                // GONE and the titles are set to null.
                if (presenter != null) {
                    // read presenter.isFocused
                    presenterIsFocused = presenter.isFocused();
                }
            if((dirtyFlags & 0x1081L) != 0) {
                if(presenterIsFocused) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                    // read presenter.isFocused ? View.VISIBLE : View.GONE
                    presenterIsFocusedViewVisibility8 = ((presenterIsFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1041L) != 0) {
                if (presenter != null) {
                    // read presenter.isLocked
                    presenterIsLocked = presenter.isLocked();
                }
            if((dirtyFlags & 0x1041L) != 0) {
                if(presenterIsLocked) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                    // read presenter.isLocked ? View.VISIBLE : View.GONE
                    presenterIsLockedViewVisibility = ((presenterIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1101L) != 0) {
                if (presenter != null) {
                    // read presenter.isActive
                    presenterIsActive = presenter.isActive();
                }
            if((dirtyFlags & 0x1101L) != 0) {
                if(presenterIsActive) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                    // read presenter.isActive ? View.VISIBLE : View.GONE
                    presenterIsActiveViewVisibility7 = ((presenterIsActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1801L) != 0) {



                if (presenter != null) {
                    // read presenter.subtitle
                    presenterSubtitle = presenter.getSubtitle();
                }
        }


        if ((dirtyFlags & 0x1011L) != 0) {
                if (presenter != null) {
                    // read presenter.isLoading
                    presenterIsLoading = presenter.isLoading();
                }
            if((dirtyFlags & 0x1011L) != 0) {
                if(presenterIsLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read presenter.isLoading ? View.VISIBLE : View.GONE
                    presenterIsLoadingViewVisibility4 = ((presenterIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1201L) != 0) {
                if (presenter != null) {
                    // read presenter.isSelected
                    presenterIsSelected = presenter.isSelected();
                }
            if((dirtyFlags & 0x1201L) != 0) {
                if(presenterIsSelected) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                    // read presenter.isSelected ? View.VISIBLE : View.GONE
                    presenterIsSelectedViewVisibility2 = ((presenterIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1021L) != 0) {
                if (presenter != null) {
                    // read presenter.isExpanded
                    presenterIsExpanded = presenter.isExpanded();
                }
            if((dirtyFlags & 0x1021L) != 0) {
                if(presenterIsExpanded) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                    // read presenter.isExpanded ? View.VISIBLE : View.GONE
                    presenterIsExpandedViewVisibility3 = ((presenterIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1009L) != 0) {


                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getTitle();
                }
        }


        if ((dirtyFlags & 0x1401L) != 0) {
                if (presenter != null) {
                    // read presenter.isDirty
                    presenterIsDirty = presenter.isDirty();
                }
            if((dirtyFlags & 0x1401L) != 0) {
                if(presenterIsDirty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                    // read presenter.isDirty ? View.VISIBLE : View.GONE
                    presenterIsDirtyInt = ((presenterIsDirty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0x1005L) != 0) {
                if (presenter != null) {
                    // read presenter.isVisible
                    presenterIsVisible = presenter.isVisible();
                }
            if((dirtyFlags & 0x1005L) != 0) {
                if(presenterIsVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                    // read presenter.isVisible ? View.VISIBLE : View.GONE
                    presenterIsVisibleViewVisibility1 = ((presenterIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x1201L) != 0) {

        this.firstContainer.setVisibility(presenterIsSelectedViewVisibility2);
    }
    // Listeners are attached only on a full rebind (0x1000), not on property changes.
    if ((dirtyFlags & 0x1000L) != 0) {

        this.firstContainer.setOnClickListener(mCallback3);
        this.secondContainer.setOnClickListener(mCallback1);
        this.firstIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1041L) != 0) {

        this.secondContainer.setVisibility(presenterIsLockedViewVisibility);
        // One presenter value drives two views, so both must stay under the same mask.
        this.leftImageView.setVisibility(presenterIsLockedViewVisibility);
    }
    if ((dirtyFlags & 0x1101L) != 0) {

        this.firstIcon.setVisibility(presenterIsActiveViewVisibility7);
    }
    if ((dirtyFlags & 0x1009L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, presenterTitle);
    }
    if ((dirtyFlags & 0x1021L) != 0) {

        this.firstProgress.setVisibility(presenterIsExpandedViewVisibility3);
    }
    if ((dirtyFlags & 0x1081L) != 0) {

        this.rightImageView.setVisibility(presenterIsFocusedViewVisibility8);
        this.thirdContainer.setVisibility(presenterIsFocusedViewVisibility8);
    }
    if ((dirtyFlags & 0x1005L) != 0) {

        this.thirdPanel.setVisibility(presenterIsVisibleViewVisibility1);
    }
    if ((dirtyFlags & 0x1401L) != 0) {

        this.fourthView.setVisibility(presenterIsDirtyInt);
    }
    if ((dirtyFlags & 0x1801L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, presenterSubtitle);
    }
    if ((dirtyFlags & 0x1011L) != 0) {

        this.secondProgress.setVisibility(presenterIsLoadingViewVisibility4);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
    // videoInfo != null
    boolean videoInfoJavaLangObjectNull = false;
    // videoInfo
    LiveVideoHelper videoInfo = mVideoInfo;



    // All three sources make the same call with 1 as the last argument. Only the clicked view
    // differs.
    switch(sourceId) {
      case 1: {
        // videoInfo != null
        videoInfoJavaLangObjectNull = (videoInfo) != (null);
        // A click before videoInfo is set does nothing.
        if (videoInfoJavaLangObjectNull) {




            videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 1);
        }
        break;
      }
      case 2: {
        // videoInfo != null
        videoInfoJavaLangObjectNull = (videoInfo) != (null);
        if (videoInfoJavaLangObjectNull) {




            videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 1);
        }
        break;
      }
      case 3: {
        // videoInfo != null
        videoInfoJavaLangObjectNull = (videoInfo) != (null);
        if (videoInfoJavaLangObjectNull) {




            videoInfo.handleViewClick(callbackArg_0, videoInfo.deviceId, 1);
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
