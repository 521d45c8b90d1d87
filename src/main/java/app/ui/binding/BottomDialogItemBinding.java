/*
 * Wraps one inflated bottom dialog item layout and holds typed references to its eight views, so
 * callers reach them through fields instead of repeated id lookups. Creation goes through inflate,
 * which builds the view tree and passes it to bind, or straight through bind when a tree already
 * exists. bind looks up each required child by id and either returns a fully populated object or
 * throws. All fields are final and set once in the constructor, so a binding stays tied to the
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * Object representing R.layout.bottom_dailog_item_layout. Use it to bind views in the layout
 * and access the root {@link View}.
 */
public final class BottomDialogItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View contentLayout;

  /**
   * A ConstraintLayout Group, whose visibility setting also applies to the views it references in
   * the layout, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group contentLayoutGroup;

  @NonNull
  public final TextView itemTextTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView selectImg;

  /**
   * Stores the arguments as given, without checks; bind is the path that confirms each view was
   * found before calling this.
   */
  public BottomDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View contentLayout, @NonNull Group contentLayoutGroup,
      @NonNull TextView itemTextTv, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.title = title;
    this.contentLayout = contentLayout;
    this.contentLayoutGroup = contentLayoutGroup;
    this.itemTextTv = itemTextTv;
    this.line1 = line1;
    this.line2 = line2;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block
    // sees the first id that was not found. For example, if item_text_tv is absent, three lookups
    // succeed, id becomes R.id.item_text_tv, and the message reads Missing required view with ID:
    // followed by the package:id/item_text_tv resource name.
    missingId: {
      id = R.id.bottom_dialog_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_group;
      Group contentLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutGroup == null) {
        break missingId;
      }

      id = R.id.item_text_tv;
      TextView itemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BottomDialogItemBinding((ConstraintLayout) rootView, title, contentLayout,
          contentLayoutGroup, itemTextTv, line1, line2, selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false; the explicit addView below attaches, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dailog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }
}
