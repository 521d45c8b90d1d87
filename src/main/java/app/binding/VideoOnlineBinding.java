/*
 * Data binding for a video tile that sets two texts and toggles the visibility of several boxes,
 * an icon and two progress bars from an ActionViewModel presenter, and routes three click targets
 * to a LiveVideoHelper. setPresenter registers the presenter in observable slot 0, so each of its
 * property changes arrives through onFieldChange and sets one dirty bit. executeBindings then
 * snapshots the bits, reads from the presenter only the values whose bits are set and writes only
 * the matching views. The LiveVideoHelper is never read during binding; click handlers fetch it at
 * click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.click.ClickHandler;
import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public class VideoOnlineBinding extends FourVideoLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener1;
    /**
     * Bits: 1 presenter replaced or all its fields changed, 2 view model replaced, 4 to 2048 one
     * presenter property each, 4096 full rebind. Starting at -1 keeps hasPendingBindings true
     * until invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public VideoOnlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 11 to 13 come from viewsWithIds, and the rest are cast by index in the
        // constructor, with slot 0 as the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public VideoOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, the one setPresenter fills through
        // updateRegistration(0, presenter).
        super(bindingComponent, root, 1, (LinearLayout) bindings[8], (LinearLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[2], (ProgressBar) bindings[4], (ImageView) bindings[11], (RelativeLayout) bindings[6], (LinearLayout) bindings[1], (ImageView) bindings[12], (RelativeLayout) bindings[9], (TextView) bindings[10], (ProgressBar) bindings[3], (ImageView) bindings[13], (RelativeLayout) bindings[0]);
        // Clears the tags on the eleven views mapped by position; the three views from
        // viewsWithIds are not touched.
        videoBox1.setTag(null);
        videoBox2.setTag(null);
        videoIcon1.setTag(null);
        videoTitle.setTag(null);
        videoProgress1.setTag(null);
        videoBox3.setTag(null);
        videoBox4.setTag(null);
        videoBox5.setTag(null);
        titleText.setTag(null);
        videoProgress2.setTag(null);
        videoBox6.setTag(null);
        setRootTag(root);
        // When executeBindings attaches them, handler 3 goes to videoBox1, 1 to videoBox2 and 2 to
        // videoIcon1.
        clickListener3 = new ClickHandler(this, 3);
        clickListener2 = new ClickHandler(this, 2);
        clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; since every mask below includes 4096, the next pass
            // recomputes all values and also attaches the click listeners.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Variable id 52 is the LiveVideoHelper and 17 the ActionViewModel; any other id is
        // rejected with false.
        if (52 == variableId) {
            setViewModel((LiveVideoHelper) variable);
        } else if (17 == variableId) {
            setPresenter((ActionViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registration; no other slot exists, so anything else is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ActionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int viewId, View callbackView) {
        // All three targets make the same call with the helper's current deviceId and the constant
        // 4; without a helper the click is dropped.
        switch (viewId) {
            case 1: {
                LiveVideoHelper viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleViewClick(callbackView, viewModel.deviceId, 4);
                    break;
                }
                break;
            }
            case 2: {
                LiveVideoHelper viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleViewClick(callbackView, viewModel.deviceId, 4);
                    break;
                }
                break;
            }
            case 3: {
                LiveVideoHelper viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleViewClick(callbackView, viewModel.deviceId, 4);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(@Nullable ActionViewModel presenter) {
        // Registers before storing, which stops listening to the previous presenter and starts
        // observing the new one, so its later property changes reach onFieldChange.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 is in every presenter-dependent mask, so all text and visibility values are
            // recomputed from the new presenter.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiveVideoHelper viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No mask reads bit 2, so setting only the view model schedules a pass that updates no
            // view; the clicks pick it up when they fire.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Maps a presenter property id to its own dirty bit; fieldId 0 marks every presenter value,
     * and an unknown id returns false so no rebind is scheduled.
     */
    public final boolean onViewModelChange(ActionViewModel actionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same presenter even if
        // setPresenter runs meanwhile.
        ActionViewModel presenter = mPresenter;
        String videoTitleValue = null;
        String titleTextValue = null;
        // Defaults are 0, View.VISIBLE, but each is written to its view only when its own mask
        // matched, in which case it was recomputed.
        int videoBox1Visibility = 0;
        int videoBox2Visibility = 0;
        int videoBox3Visibility = 0;
        int videoBox4Visibility = 0;
        int videoBox5Visibility = 0;
        int videoIcon1Visibility = 0;
        int videoProgress1Visibility = 0;
        int videoProgress2Visibility = 0;
        // Bit 4096 forces a full rebind; the bits above it record which branch each value took.
        if ((dirtyFlags & 8189L) != 0) {
            // The outer mask 8189 covers every bit up to 4096 except 2, so a view-model change
            // alone skips all of this; each inner mask is 4096 plus 1 plus one property bit, here
            // 4096 + 4 + 1 = 4101, tying videoBox4 to property id 11.
            if ((dirtyFlags & 4101L) != 0) {
                boolean showVideoBox4 = false;
                // With no presenter every flag stays false, hiding the view with GONE, and text
                // values stay null.
                if (presenter != null) {
                    showVideoBox4 = presenter.isVisible();
                }
                if ((dirtyFlags & 4101L) != 0) {
                    dirtyFlags |= showVideoBox4 ? 65536L : 32768L;
                }
                videoBox4Visibility = showVideoBox4 ? View.VISIBLE : View.GONE;
            }
            // 6145 is 4096 + 2048 + 1, so property 57 drives the subtitle text.
            if ((dirtyFlags & 6145L) != 0) {
                if (presenter != null) {
                    titleTextValue = presenter.getSubtitle();
                }
            }
            if ((dirtyFlags & 4609L) != 0) {
                boolean showVideoBox1 = false;
                if (presenter != null) {
                    showVideoBox1 = presenter.isSelected();
                }
                if ((dirtyFlags & 4609L) != 0) {
                    dirtyFlags |= showVideoBox1 ? 1048576L : 524288L;
                }
                videoBox1Visibility = showVideoBox1 ? View.VISIBLE : View.GONE;
            }
            // Example: a change to property 53 sets bit 1024; 1024 & 5121 is non-zero while every
            // other mask gives 0, so only isDirty is read and only videoBox5 is written.
            if ((dirtyFlags & 5121L) != 0) {
                boolean showVideoBox5 = false;
                if (presenter != null) {
                    showVideoBox5 = presenter.isDirty();
                }
                if ((dirtyFlags & 5121L) != 0) {
                    dirtyFlags |= showVideoBox5 ? 4194304L : 2097152L;
                }
                videoBox5Visibility = showVideoBox5 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4105L) != 0) {
                if (presenter != null) {
                    videoTitleValue = presenter.getTitle();
                }
            }
            if ((dirtyFlags & 4129L) != 0) {
                boolean showVideoProgress1 = false;
                if (presenter != null) {
                    showVideoProgress1 = presenter.isExpanded();
                }
                if ((dirtyFlags & 4129L) != 0) {
                    dirtyFlags |= showVideoProgress1 ? 262144L : 131072L;
                }
                videoProgress1Visibility = showVideoProgress1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4161L) != 0) {
                boolean showVideoBox2 = false;
                if (presenter != null) {
                    showVideoBox2 = presenter.isLocked();
                }
                if ((dirtyFlags & 4161L) != 0) {
                    dirtyFlags |= showVideoBox2 ? 67108864L : 33554432L;
                }
                videoBox2Visibility = showVideoBox2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4353L) != 0) {
                boolean showVideoIcon1 = false;
                if (presenter != null) {
                    showVideoIcon1 = presenter.isActive();
                }
                if ((dirtyFlags & 4353L) != 0) {
                    dirtyFlags |= showVideoIcon1 ? 16384L : 8192L;
                }
                videoIcon1Visibility = showVideoIcon1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4225L) != 0) {
                boolean showVideoBox3 = false;
                if (presenter != null) {
                    showVideoBox3 = presenter.isFocused();
                }
                if ((dirtyFlags & 4225L) != 0) {
                    dirtyFlags |= showVideoBox3 ? 268435456L : 134217728L;
                }
                videoBox3Visibility = showVideoBox3 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 4113L) != 0) {
                boolean showVideoProgress2 = false;
                if (presenter != null) {
                    showVideoProgress2 = presenter.isLoading();
                }
                if ((dirtyFlags & 4113L) != 0) {
                    dirtyFlags |= showVideoProgress2 ? 16777216L : 8388608L;
                }
                videoProgress2Visibility = showVideoProgress2 ? View.VISIBLE : View.GONE;
            }
        }
        // Each write reuses the mask that guarded its computation, so a view is touched only when
        // its value was recomputed.
        if ((dirtyFlags & 4609L) != 0) {
            this.videoBox1.setVisibility(videoBox1Visibility);
        }
        // Listeners are attached only on a full rebind; since they read the helper at click time,
        // they need no reattaching when it changes.
        if ((dirtyFlags & 4096L) != 0) {
            this.videoBox1.setOnClickListener(clickListener3);
            this.videoBox2.setOnClickListener(clickListener1);
            this.videoIcon1.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 4161L) != 0) {
            this.videoBox2.setVisibility(videoBox2Visibility);
        }
        if ((dirtyFlags & 4353L) != 0) {
            this.videoIcon1.setVisibility(videoIcon1Visibility);
        }
        if ((dirtyFlags & 4105L) != 0) {
            TextViewBindingAdapter.setText(this.videoTitle, videoTitleValue);
        }
        if ((dirtyFlags & 4129L) != 0) {
            this.videoProgress1.setVisibility(videoProgress1Visibility);
        }
        if ((dirtyFlags & 4225L) != 0) {
            this.videoBox3.setVisibility(videoBox3Visibility);
        }
        if ((dirtyFlags & 4101L) != 0) {
            this.videoBox4.setVisibility(videoBox4Visibility);
        }
        if ((dirtyFlags & 5121L) != 0) {
            this.videoBox5.setVisibility(videoBox5Visibility);
        }
        if ((dirtyFlags & 6145L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 4113L) != 0) {
            this.videoProgress2.setVisibility(videoProgress2Visibility);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These three views are not written by executeBindings; their ids place them in slots 11
        // to 13.
        viewsWithIds.put(R.id.online_image_bg, 11);
        viewsWithIds.put(R.id.recording_red_iv, 12);
        viewsWithIds.put(R.id.video_bg_iv, 13);
    }
}
