/*
 * Gives typed access to the views of the activity_ai_album_mode_setting_layout layout: a title
 * text and two option rows, each with a checkbox, a root layout, a text layout and a subtitle
 * text, with a title text in the first row only. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then hand the root to bind. bind looks up the ten
 * child views by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiAlbumModeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox oneRadioCheckbox;

  @NonNull
  public final ConstraintLayout oneRootLayout;

  @NonNull
  public final AppCompatTextView oneSubTitleText;

  @NonNull
  public final AppCompatTextView oneTitleText;

  @NonNull
  public final ConstraintLayout oneTxtLayout;

  @NonNull
  public final CheckBox twoRadioCheckbox;

  @NonNull
  public final ConstraintLayout twoRootLayout;

  @NonNull
  public final AppCompatTextView twoSubTitleText;

  @NonNull
  public final ConstraintLayout twoTxtLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only stores the references, without checks; bind is the path that guarantees every argument is
   * non-null before calling it.
   */
  public ActivityAiAlbumModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox oneRadioCheckbox, @NonNull ConstraintLayout oneRootLayout,
      @NonNull AppCompatTextView oneSubTitleText, @NonNull AppCompatTextView oneTitleText,
      @NonNull ConstraintLayout oneTxtLayout, @NonNull CheckBox twoRadioCheckbox,
      @NonNull ConstraintLayout twoRootLayout, @NonNull AppCompatTextView twoSubTitleText,
      @NonNull ConstraintLayout twoTxtLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.oneRadioCheckbox = oneRadioCheckbox;
    this.oneRootLayout = oneRootLayout;
    this.oneSubTitleText = oneSubTitleText;
    this.oneTitleText = oneTitleText;
    this.oneTxtLayout = oneTxtLayout;
    this.twoRadioCheckbox = twoRadioCheckbox;
    this.twoRootLayout = twoRootLayout;
    this.twoSubTitleText = twoSubTitleText;
    this.twoTxtLayout = twoTxtLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ai_album_mode_setting_layout, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumModeSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.ia_one_radio_checkbox;
      CheckBox oneRadioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (oneRadioCheckbox == null) {
        break missingId;
      }

      id = R.id.ia_one_root_cl;
      ConstraintLayout oneRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneRootLayout == null) {
        break missingId;
      }

      id = R.id.ia_one_sub_title_tv;
      AppCompatTextView oneSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneSubTitleText == null) {
        break missingId;
      }

      id = R.id.ia_one_title_tv;
      AppCompatTextView oneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleText == null) {
        break missingId;
      }

      id = R.id.ia_one_txt_cl;
      ConstraintLayout oneTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTxtLayout == null) {
        break missingId;
      }

      id = R.id.ia_two_radio_checkbox;
      CheckBox twoRadioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (twoRadioCheckbox == null) {
        break missingId;
      }

      id = R.id.ia_two_root_cl;
      ConstraintLayout twoRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoRootLayout == null) {
        break missingId;
      }

      id = R.id.ia_two_sub_title_tv;
      AppCompatTextView twoSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (twoSubTitleText == null) {
        break missingId;
      }

      id = R.id.ia_two_txt_cl;
      ConstraintLayout twoTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoTxtLayout == null) {
        break missingId;
      }

      id = R.id.ian_title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityAiAlbumModeSettingBinding((ConstraintLayout) rootView, oneRadioCheckbox,
          oneRootLayout, oneSubTitleText, oneTitleText, oneTxtLayout, twoRadioCheckbox, twoRootLayout,
          twoSubTitleText, twoTxtLayout, titleText);
    }
    // For example, if the first row's title view is absent, id still equals R.id.ia_one_title_tv
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
