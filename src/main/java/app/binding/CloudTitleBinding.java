/*
 * Binds a title bar layout: a ConstraintLayout with a back view, a right-side view and its text, a
 * Group, a title text and two images. Its resources span two R classes. The layout and some ids
 * are taken explicitly from the app package, while the unqualified R ids come from the login
 * module. bind resolves all seven children in a fixed order and fails on the first absent one; the
 * fields then stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class CloudTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView serverImg;

  @NonNull
  public final View rightButton;

  @NonNull
  public final Group rightButtonGroup;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleImg;

  public CloudTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
      @NonNull ImageView serverImg, @NonNull View rightButton, @NonNull Group rightButtonGroup,
      @NonNull TextView rightText, @NonNull TextView titleContent, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.serverImg = serverImg;
    this.rightButton = rightButton;
    this.rightButtonGroup = rightButtonGroup;
    this.rightText = rightText;
    this.titleContent = titleContent;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app package, while the unqualified R in this file refers to
    // com.torrelia.login.R.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.cloud_title_layout, parent, false);
    // With attachToParent true, a null parent throws from addView. The inflater was told not to
    // attach so that the returned view is the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudTitleBinding bind(@NonNull View rootView) {
    // ids come from two resource packages: the login module and the app
    int id;
    // The id is stored before each lookup, so after a break it names the missing view whichever R
    // class it came from. getResourceName then gives its package-qualified name, so a missing
    // ivServer is reported under the app package and a missing back_btn under the login module.
    missingId: {
      id = R.id.back_btn;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.ivServer;
      ImageView serverImg = ViewBindings.findChildViewById(rootView, id);
      if (serverImg == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.right_btn_group;
      Group rightButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonGroup == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.title_iv;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new CloudTitleBinding((ConstraintLayout) rootView, backButton, serverImg, rightButton,
          rightButtonGroup, rightText, titleContent, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
