/*
 * Wraps a title bar with a ConstraintLayout root that holds a back area, a right-hand area and a
 * central title text. Each side area is made of a tappable view, an icon and a label. The bar can
 * be used alone through inflate or, as BasicActivityBinding does, through bind on a title view
 * already inside a larger tree. bind looks up all seven children in a fixed order and throws a
 * NullPointerException naming the first missing id. A layout change that drops or renames any of
 * them therefore fails at bind time rather than on later use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasicTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class can serve as the back tap target.
     */
    @NonNull
    public final View backBtn;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView backTv;

    /**
     * A plain View like backBtn, so the layout may use any view class here.
     */
    @NonNull
    public final View rightBtn;

    @NonNull
    public final ImageView rightImg;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleContent;

    public BasicTitleLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                   @NonNull View backBtn,
                                   @NonNull ImageView backImg,
                                   @NonNull TextView backTv,
                                   @NonNull View rightBtn,
                                   @NonNull ImageView rightImg,
                                   @NonNull TextView rightText,
                                   @NonNull TextView titleContent) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backImg = backImg;
        this.backTv = backTv;
        this.rightBtn = rightBtn;
        this.rightImg = rightImg;
        this.rightText = rightText;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. The view is attached below when requested,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.basic_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicTitleLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; breaking out of the block leaves it on the missing
        // view for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing only the earliest
            // absent id is reported. For example, if back_img and right_text are both gone, the
            // message names back_img.
            id = R.id.back_btn;
            View backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.back_img;
            // The cast throws ClassCastException if the view under this id is not an ImageView;
            // the same holds for each typed lookup below.
            ImageView backImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.back_tv;
            TextView backTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.right_btn;
            View rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root must be a ConstraintLayout or
            // the cast throws.
            return new BasicTitleLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backBtn,
                    backImg, backTv, rightBtn, rightImg, rightText, titleContent);
        }
        // getResourceName returns the full package:type/entry name, so the message points at the
        // exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
