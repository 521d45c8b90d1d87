/*
 * Data-binding holder for the activity_event_message_details layout. It exposes fourteen typed
 * views, among them a banner with its indicator, three recycler views, a tab container, an
 * empty-state container, an avatar and several text views, plus a bindable view-model variable.
 * All bind and inflate overloads route through ViewDataBinding with this layout id and cast the
 * result. The concrete subclass produced by the data-binding runtime implements setViewModel, and
 * getViewModel reports whatever value is currently stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.TKBanner;
import com.torrelia.hubiotmodule.view.banner.indicator.CuteIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrelia.hubiotmodule.camera_device.message.EventmessageDetailsViewModel;

public abstract class EventMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TKBanner banner;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final CuteIndicator indicator;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatTextView timeText;

  @Bindable
  public EventmessageDetailsViewModel mViewModel;

  /**
   * Views are supplied already found, in the same order as the fields. The fourteen arguments must
   * line up with that order because several share a type: three RecyclerViews, two
   * LinearLayoutCompats and five AppCompatTextViews could be swapped without any compile error.
   */
  public EventMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TKBanner banner, RelativeLayout container, RecyclerView firstList, RecyclerView secondList,
      LinearLayoutCompat tabLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView moreText, RecyclerView messageList, CuteIndicator indicator,
      LinearLayoutCompat emptyLayout, AppCompatTextView nameText, RoundedImageView avatarImage,
      AppCompatTextView timeText) {
    // The base constructor receives the binding component, root view and count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.moreText = moreText;
    this.messageList = messageList;
    this.indicator = indicator;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules the layout
   * expressions that read it.
   */
  public abstract void setViewModel(@Nullable EventmessageDetailsViewModel viewModel);

  @Nullable
  public EventmessageDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static EventMessageDetailsBinding bind(@NonNull View view) {
    // Falls back to the default binding component registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is narrowed to this type for the layout id passed
    // here.
    return (EventMessageDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_event_message_details);
  }

  @NonNull
  public static EventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding, so the caller gets views
    // and holder in one step.
    return (EventMessageDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_message_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root has no parent and no layout params taken from one.
    return (EventMessageDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_message_details, null, false, component);
  }
}
