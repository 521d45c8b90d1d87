/*
 * Gives typed access to title_item_playback, a ConstraintLayout root holding an ImageView cloudIv
 * and a TextView deviceNameTv. inflate builds the tree and passes it to bind, which finds both
 * views and only then constructs the binding, so a returned instance never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class TitleItemPlaybackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView deviceNameTv;

  public TitleItemPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cloudIv,
      @NonNull TextView deviceNameTv) {
    this.rootView = rootView;
    this.cloudIv = cloudIv;
    this.deviceNameTv = deviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters, leaving the caller to add the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation and done by addView below; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.title_item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // cloudIv is checked before deviceNameTv, so if both are missing the message names cloudIv.
    missingId: {
      id = R.id.cloudIv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a ConstraintLayout root.
      return new TitleItemPlaybackBinding((ConstraintLayout) rootView, cloudIv, deviceNameTv);
    }
    // Converts the numeric id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
