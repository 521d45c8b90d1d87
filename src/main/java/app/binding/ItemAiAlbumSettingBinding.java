/*
 * Binds item_ai_album_setting_layout: inflate creates the view tree and bind resolves seven child
 * views by id into a holder whose fields replace findViewById calls. The root view itself fills
 * two fields, rootView and container. Lookups run in a fixed order, and the first absent id ends
 * binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemAiAlbumSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and their order differs from the field order. container comes sixth,
   * and desc, tag and title share the TextView type, so swapping two of them would still compile.
   */
  public ItemAiAlbumSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ConstraintLayout iconLayout, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView lock, @NonNull ConstraintLayout container,
      @NonNull TextView tag, @NonNull ConstraintLayout titleLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.iconLayout = iconLayout;
    this.icon = icon;
    this.lock = lock;
    this.tag = tag;
    this.titleLayout = titleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_album_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_als_desc_tv;
      // findChildViewById searches below rootView only and is generic. A view found with this id
      // but of another type therefore throws ClassCastException at this assignment instead of
      // reaching the null check.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.item_als_icon_cl;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.item_als_icon_iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_als_lock_iv;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The container is the root view itself, not a child, so it needs no lookup and can never be
      // missing. It and rootView end up as the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_als_tag_iv;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.item_als_title_cl;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.item_als_title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAiAlbumSettingBinding((ConstraintLayout) rootView, desc, iconLayout, icon,
          lock, container, tag, titleLayout, title);
    }
    // Reached only through break. getResourceName turns the numeric id of the failed lookup into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
