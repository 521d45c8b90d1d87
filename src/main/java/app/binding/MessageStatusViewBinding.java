/*
 * Binds the message status layout: inflate builds the layout and hands its root to bind, which
 * looks up three TextViews and one ImageView by id and stores them with the root in final fields.
 * Binding fails as a whole if any one of them is absent.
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

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageStatusViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final ImageView retryBtn;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  public MessageStatusViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView openBtn,
      @NonNull ImageView retryBtn, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.openBtn = openBtn;
    this.retryBtn = retryBtn;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does it when asked, so the parent here only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.message_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a missing view breaks out of the labelled
    // block with that id still set, so the exception names the first absent view in the order
    // open, retry, subtitle, title. For example, with only retryBtn absent, id holds R.id.retryBtn
    // at the break and the subtitle and title lookups never run.
    missingId: {
      id = R.id.openBtn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, R.id.openBtn);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      ImageView retryBtn = ViewBindings.findChildViewById(rootView, R.id.retryBtn);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, R.id.subTitleTv);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new MessageStatusViewBinding((ConstraintLayout) rootView, openBtn, retryBtn,
          subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
