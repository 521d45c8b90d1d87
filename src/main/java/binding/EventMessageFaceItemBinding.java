/*
 * Declares handles for an event-message row's text view and round face image, plus static helpers
 * that inflate or bind its layout. Every overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.event_message_face_item_layout, falling back to DataBindingUtil's default
 * component when none is given. The concrete binding for the layout passes both views into the
 * constructor, which keeps them in final fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Event message face item binding
 */
    public abstract class EventMessageFaceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final RoundImageView faceImage;

  public EventMessageFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, RoundImageView faceImage) {
    // _localFieldCount is the number of observable fields the concrete subclass watches, passed to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.faceImage = faceImage;
  }

  @NonNull
  public static EventMessageFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventMessageFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMessageFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated row to root, as with LayoutInflater, so root must then
    // be non-null.
    return ViewDataBinding.<EventMessageFaceItemBinding>inflateInternal(inflater, R.layout.event_message_face_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static EventMessageFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<EventMessageFaceItemBinding>inflateInternal(inflater, R.layout.event_message_face_item_layout, null, false, bindingComponent);
  }

  public static EventMessageFaceItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventMessageFaceItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from event_message_face_item_layout, since the
    // binding is looked up by that layout id.
    return (EventMessageFaceItemBinding)bind(bindingComponent, view, R.layout.event_message_face_item_layout);
  }
}
