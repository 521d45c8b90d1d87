/*
 * Declares typed view fields for R.layout.activity_ai_album_layout on top of the data binding
 * runtime. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the runtime returns the binding instance whose
 * constructor fills these fields. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * class declares no bound variables, only view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;

/**
 * Abstract, so it is never constructed directly; callers obtain instances only through the static
 * inflate and bind methods below.
 */
public abstract class AiAlbumActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final AppCompatImageView uploadImage;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView hintText;

  /**
   * The parameters arrive in a different order from the field declarations, so a subclass must
   * pass views in this parameter order. Each view is stored unchanged in the field of the same
   * name.
   */
  public AiAlbumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addImage, TextView emptyText, ConstraintLayout bottomLayout,
      TextView tipText, AppCompatImageView backImage, RecyclerView albumRecycler,
      ConstraintLayout emptyLayout, ConstraintLayout footerLayout, ConstraintLayout headerLayout,
      AppCompatImageView closeImage, ConstraintLayout contentLayout, AppCompatTextView cancelText,
      ConstraintLayout selectLayout, AppCompatTextView confirmText, AppCompatTextView saveText,
      AppCompatImageView uploadImage, AppCompatTextView deleteText, TextView dateText,
      TextView titleText, AppCompatImageView moreImage, RecyclerView photoRecycler,
      TextView hintText, ConstraintLayout toolbarLayout, AppCompatImageView shareImage,
      ConstraintLayout topLayout, SmartRefreshLayout refreshLayout, AppCompatImageView playImage,
      TextView countText) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.albumRecycler = albumRecycler;
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countText = countText;
    this.closeImage = closeImage;
    this.saveText = saveText;
    this.deleteText = deleteText;
    this.emptyText = emptyText;
    this.tipText = tipText;
    this.uploadImage = uploadImage;
    this.photoRecycler = photoRecycler;
    this.dateText = dateText;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.playImage = playImage;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.topLayout = topLayout;
    this.hintText = hintText;
  }

  @NonNull
  public static AiAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_album_layout, null, false, component);
  }

  @NonNull
  public static AiAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The root argument lets the inflater create layout params for the new view. When
    // attachToParent is true, the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_album_layout, root, attachToParent, component);
  }

  public static AiAlbumActivityBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated. It must come from activity_ai_album_layout,
    // because the layout id passed along decides which binding the runtime produces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAlbumActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning an AiAlbumActivityBinding for this layout id. A
    // view from another layout does not yield this type.
    return (AiAlbumActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_ai_album_layout);
  }
}
