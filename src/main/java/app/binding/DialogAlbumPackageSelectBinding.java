/*
 * Wraps the album package selection dialog layout, holding typed references to its RelativeLayout
 * root and six child views so callers skip repeated id lookups. Either inflate overload builds the
 * view tree and passes it to bind, which finds each child by id and fails fast if any is absent.
 * The constructor only stores what bind found. The references are final and all point into one
 * tree, so an instance should live no longer than that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogAlbumPackageSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dsContentCl;

  @NonNull
  public final LinearLayout dsContentLl;

  @NonNull
  public final AppCompatImageView dsbCloseIv;

  @NonNull
  public final RecyclerView dsbPackageListRv;

  @NonNull
  public final TextView dsbSureTv;

  @NonNull
  public final TextView dsbTitleTv;

  public DialogAlbumPackageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dsContentCl, @NonNull LinearLayout dsContentLl,
      @NonNull AppCompatImageView dsbCloseIv, @NonNull RecyclerView dsbPackageListRv,
      @NonNull TextView dsbSureTv, @NonNull TextView dsbTitleTv) {
    this.rootView = rootView;
    this.dsContentCl = dsContentCl;
    this.dsContentLl = dsContentLl;
    this.dsbCloseIv = dsbCloseIv;
    this.dsbPackageListRv = dsbPackageListRv;
    this.dsbSureTv = dsbSureTv;
    this.dsbTitleTv = dsbTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumPackageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumPackageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToRoot stays false, so the inflater
    // returns the inflated root rather than the parent, and adding the root happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_ai_album_package_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumPackageSelectBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. For example,
      // if dsb_close_iv and dsb_title_tv are both missing, the break happens at dsb_close_iv and
      // that id is named.
      id = R.id.ds_content_cl;
      ConstraintLayout dsContentCl = ViewBindings.findChildViewById(rootView, id);
      if (dsContentCl == null) {
        break missingId;
      }

      id = R.id.ds_content_ll;
      LinearLayout dsContentLl = ViewBindings.findChildViewById(rootView, id);
      if (dsContentLl == null) {
        break missingId;
      }

      id = R.id.dsb_close_iv;
      AppCompatImageView dsbCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsbCloseIv == null) {
        break missingId;
      }

      id = R.id.dsb_package_list_rv;
      RecyclerView dsbPackageListRv = ViewBindings.findChildViewById(rootView, id);
      if (dsbPackageListRv == null) {
        break missingId;
      }

      id = R.id.dsb_sure_tv;
      TextView dsbSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsbSureTv == null) {
        break missingId;
      }

      id = R.id.dsb_title_tv;
      TextView dsbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new DialogAlbumPackageSelectBinding((RelativeLayout) rootView, dsContentCl,
          dsContentLl, dsbCloseIv, dsbPackageListRv, dsbSureTv, dsbTitleTv);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/dsb_sure_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
