/*
 * View-binding holder for the broadcast content add dialog, whose root is a ConstraintLayout
 * holding three text views and a top container. inflate builds the view tree, adds it to the
 * parent only on request, then hands it to bind. bind looks up each required child by id in a
 * fixed order and constructs the holder. If any lookup fails, a labeled break skips construction,
 * and the missing id is reported by resource name in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastContentAddDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView customSpeechText;

  @NonNull
  public final AppCompatTextView localVoiceText;

  @NonNull
  public final LinearLayoutCompat topView;

  public BroadcastContentAddDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView customSpeechText,
      @NonNull AppCompatTextView localVoiceText, @NonNull LinearLayoutCompat topView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.customSpeechText = customSpeechText;
    this.localVoiceText = localVoiceText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastContentAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastContentAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below. An attachToParent of true therefore
    // requires a non-null parent, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.broadcast_content_add_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastContentAddDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if custom_speech is absent, the break happens with id == R.id.custom_speech, and
    // the message names that resource.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.custom_speech;
      AppCompatTextView customSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (customSpeechText == null) {
        break missingId;
      }

      id = R.id.local_voice;
      AppCompatTextView localVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (localVoiceText == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayoutCompat topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout at the top of this layout. A root of
      // any other type fails with a ClassCastException.
      return new BroadcastContentAddDialogBinding((ConstraintLayout) rootView, cancelButton,
          customSpeechText, localVoiceText, topView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
