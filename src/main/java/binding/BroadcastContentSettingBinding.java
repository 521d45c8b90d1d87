/*
 * Gives typed access to the broadcast content setting layout, whose ConstraintLayout root holds a
 * single RecyclerView. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree that already exists. bind either returns a filled object or throws naming the
 * missing id, so callers never see a half-built binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastContentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customRecordingList;

  public BroadcastContentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customRecordingList) {
    this.rootView = rootView;
    this.customRecordingList = customRecordingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent, which bind
    // needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_broadcast_content_setting_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastContentSettingBinding bind(@NonNull View rootView) {
    // The lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.custom_recording_list;
      RecyclerView customRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (customRecordingList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BroadcastContentSettingBinding((ConstraintLayout) rootView, customRecordingList);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
