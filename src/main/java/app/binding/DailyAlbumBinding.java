/*
 * Holds direct references to the views of the daily album layout so callers can reach them without
 * repeated id lookups. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves twelve child views by id in a fixed order and hands them, with the root, to the
 * constructor. Every field is final and points into the one view tree that getRoot returns. If any
 * lookup fails, bind throws a NullPointerException naming the missing id, so the layout and this
 * class must keep the same ids and view types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;

public final class DailyAlbumBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView shareText;

  /**
   * Stores each view as given without checking it, so the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public DailyAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout deleteLayout,
      @NonNull AppCompatImageView deleteIcon, @NonNull TextView deleteText,
      @NonNull ConstraintLayout downloadLayout, @NonNull AppCompatImageView downloadIcon,
      @NonNull TextView downloadText, @NonNull ConstraintLayout editLayout,
      @NonNull RecyclerView albumList, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatImageView shareIcon, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.deleteLayout = deleteLayout;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.downloadLayout = downloadLayout;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.editLayout = editLayout;
    this.albumList = albumList;
    this.shareLayout = shareLayout;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters that
    // suit the parent while leaving the view detached. Attaching separately means bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_daily_album_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyAlbumBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores the id before searching for it. When a lookup returns null and breaks out,
    // id still names that view, so the first missing view is the one reported and later ids are
    // never checked.
    missingId: {
      id = R.id.daily_album_smart_refresh_layout;
      // findChildViewById searches the root's descendants for the id. It returns null when nothing
      // matches or when the root is not a ViewGroup.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.day_album_delete_cl;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.day_album_delete_iv;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.day_album_delete_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.day_album_download_cl;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.day_album_download_iv;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.day_album_download_tv;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.day_album_edit_cl;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.day_album_list_rv;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.day_album_share_cl;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.day_album_share_iv;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.day_album_share_tv;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new DailyAlbumBinding((ConstraintLayout) rootView, refreshLayout, deleteLayout,
          deleteIcon, deleteText, downloadLayout, downloadIcon, downloadText, editLayout, albumList,
          shareLayout, shareIcon, shareText);
    }
    // Reached only through a break. The numeric id is turned into its full resource name (package,
    // type and entry) so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
