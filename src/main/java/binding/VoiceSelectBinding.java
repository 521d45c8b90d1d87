/*
 * Wraps one inflated instance of the voice selection layout. It holds a ConstraintLayout root with
 * five numbered items, each made of a container view, an icon and a selection icon, plus four line
 * views. inflate builds the root through the layout inflater, and bind resolves all nineteen
 * children by id, throwing on the first one missing. The views of item n carry n in their public
 * final field names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class VoiceSelectBinding implements ViewBinding {

  /**
   * The root passed to bind, returned again by getRoot.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView item1Iv;

  @NonNull public final View item1View;

  @NonNull public final ImageView item2Iv;

  @NonNull public final View item2View;

  @NonNull public final ImageView item3Iv;

  @NonNull public final View item3View;

  @NonNull public final ImageView item4Iv;

  @NonNull public final View item4View;

  @NonNull public final ImageView item5Iv;

  @NonNull public final View item5View;

  /**
   * Only four lines exist for five items; they are plain View fields.
   */
  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final View line4;

  /**
   * Each selectNIcon is a separate ImageView from itemNIv, so item n has two images.
   */
  @NonNull public final ImageView select1Icon;

  @NonNull public final ImageView select2Icon;

  @NonNull public final ImageView select3Icon;

  @NonNull public final ImageView select4Icon;

  @NonNull public final ImageView select5Icon;

  /**
   * Twenty parameters in bind's lookup order: the root, then items 1 to 5 with icon before
   * container, the lines, then the selection icons.
   */
  public VoiceSelectBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView item1Iv,
      @NonNull View item1View, @NonNull ImageView item2Iv, @NonNull View item2View,
      @NonNull ImageView item3Iv, @NonNull View item3View, @NonNull ImageView item4Iv,
      @NonNull View item4View, @NonNull ImageView item5Iv, @NonNull View item5View,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull ImageView select1Icon, @NonNull ImageView select2Icon,
      @NonNull ImageView select3Icon, @NonNull ImageView select4Icon,
      @NonNull ImageView select5Icon) {
    this.rootLayout = rootLayout;
    this.item1Iv = item1Iv;
    this.item1View = item1View;
    this.item2Iv = item2Iv;
    this.item2View = item2View;
    this.item3Iv = item3Iv;
    this.item3View = item3View;
    this.item4Iv = item4Iv;
    this.item4View = item4View;
    this.item5Iv = item5Iv;
    this.item5View = item5View;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.select1Icon = select1Icon;
    this.select2Icon = select2Icon;
    this.select3Icon = select3Icon;
    this.select4Icon = select4Icon;
    this.select5Icon = select5Icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root has no parent and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this step; it is attached afterwards when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_select_layotu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoiceSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and its id is reported.
    int id;
    missingId: {
      // id is assigned before every lookup; when one returns null, the break leaves id set to that
      // view's identifier.
      id = R.id.item1_iv;
      ImageView item1Iv = ViewBindings.findChildViewById(rootView, id);
      if (item1Iv == null) {
        break missingId;
      }

      id = R.id.item1_view;
      View item1View = ViewBindings.findChildViewById(rootView, id);
      if (item1View == null) {
        break missingId;
      }

      id = R.id.item2_iv;
      ImageView item2Iv = ViewBindings.findChildViewById(rootView, id);
      if (item2Iv == null) {
        break missingId;
      }

      id = R.id.item2_view;
      View item2View = ViewBindings.findChildViewById(rootView, id);
      if (item2View == null) {
        break missingId;
      }

      id = R.id.item3_iv;
      ImageView item3Iv = ViewBindings.findChildViewById(rootView, id);
      if (item3Iv == null) {
        break missingId;
      }

      id = R.id.item3_view;
      View item3View = ViewBindings.findChildViewById(rootView, id);
      if (item3View == null) {
        break missingId;
      }

      id = R.id.item4_iv;
      ImageView item4Iv = ViewBindings.findChildViewById(rootView, id);
      if (item4Iv == null) {
        break missingId;
      }

      id = R.id.item4_view;
      View item4View = ViewBindings.findChildViewById(rootView, id);
      if (item4View == null) {
        break missingId;
      }

      id = R.id.item5_iv;
      ImageView item5Iv = ViewBindings.findChildViewById(rootView, id);
      if (item5Iv == null) {
        break missingId;
      }

      id = R.id.item5_view;
      View item5View = ViewBindings.findChildViewById(rootView, id);
      if (item5View == null) {
        break missingId;
      }

      // The lines are assigned to View variables, so any view type under these ids satisfies the
      // lookup.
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The selection icons are checked last, so a layout missing both a line and an icon reports
      // the line.
      id = R.id.select1_icon;
      ImageView select1Icon = ViewBindings.findChildViewById(rootView, id);
      if (select1Icon == null) {
        break missingId;
      }

      id = R.id.select2_icon;
      ImageView select2Icon = ViewBindings.findChildViewById(rootView, id);
      if (select2Icon == null) {
        break missingId;
      }

      id = R.id.select3_icon;
      ImageView select3Icon = ViewBindings.findChildViewById(rootView, id);
      if (select3Icon == null) {
        break missingId;
      }

      id = R.id.select4_icon;
      ImageView select4Icon = ViewBindings.findChildViewById(rootView, id);
      if (select4Icon == null) {
        break missingId;
      }

      id = R.id.select5_icon;
      ImageView select5Icon = ViewBindings.findChildViewById(rootView, id);
      if (select5Icon == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new VoiceSelectBinding((ConstraintLayout) rootView, item1Iv, item1View, item2Iv,
          item2View, item3Iv, item3View, item4Iv, item4View, item5Iv, item5View, line1, line2,
          line3, line4, select1Icon, select2Icon, select3Icon, select4Icon, select5Icon);
    }
    // For example, if select5_icon is the only child absent, id holds R.id.select5_icon and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so every returned instance has all nineteen
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
