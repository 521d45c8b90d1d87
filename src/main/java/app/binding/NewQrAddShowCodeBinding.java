/*
 * View binding for the new_qr_add_show_code layout: it holds typed references to the
 * ConstraintLayout root, eight child views, and a nested binding for an included title layout.
 * inflate inflates the layout and passes the root to bind. bind looks up the nine ids in order and
 * stops with a NullPointerException naming the first one that is missing. The title view is
 * wrapped in a BasicTitleLayoutBinding instead of being stored as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class NewQrAddShowCodeBinding implements ViewBinding {
    /**
     * The root itself. bind casts rootView to ConstraintLayout, so a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button nextBtn;

    /**
     * Filled from the view with id prompt_tone_tv, whose name differs from this field's.
     */
    @NonNull
    public final TextView calreVelTv;

    @NonNull
    public final ImageView qrArtboardIv;

    @NonNull
    public final LinearLayout qrCodeFailedLayout;

    @NonNull
    public final TextView qrCodeFailedTv;

    /**
     * Typed as plain View, so any view class under qrcode_bg is accepted.
     */
    @NonNull
    public final View qrcodeBg;

    @NonNull
    public final ImageView qrcodeIv;

    @NonNull
    public final TextView qrcodePrompt;

    /**
     * Nested binding over the view found under title_layout, built by
     * BasicTitleLayoutBinding.bind.
     */
    @NonNull
    public final BasicTitleLayoutBinding titleLayoutBinding;

    /**
     * Stores the references without checks; bind is the path that verifies each one first.
     */
    public NewQrAddShowCodeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button nextBtn, @NonNull TextView calreVelTv,
                                    @NonNull ImageView qrArtboardIv, @NonNull LinearLayout qrCodeFailedLayout,
                                    @NonNull TextView qrCodeFailedTv, @NonNull View qrcodeBg, @NonNull ImageView qrcodeIv,
                                    @NonNull TextView qrcodePrompt, @NonNull BasicTitleLayoutBinding titleLayoutBinding) {
        this.rootLayout = rootView;
        this.nextBtn = nextBtn;
        this.calreVelTv = calreVelTv;
        this.qrArtboardIv = qrArtboardIv;
        this.qrCodeFailedLayout = qrCodeFailedLayout;
        this.qrCodeFailedTv = qrCodeFailedTv;
        this.qrcodeBg = qrcodeBg;
        this.qrcodeIv = qrcodeIv;
        this.qrcodePrompt = qrcodePrompt;
        this.titleLayoutBinding = titleLayoutBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewQrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewQrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The root is inflated against parent without attaching, so it gets layout params. It is
        // added only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.new_qr_add_show_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewQrAddShowCodeBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it names the missing view.
        int id;
        // The first null lookup breaks out of this block, which skips the constructor and falls
        // through to the throw.
        missingId: {
            id = R.id.next_btn;
            Button nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.prompt_tone_tv;
            TextView calreVelTv = ViewBindings.findChildViewById(rootView, id);
            if (calreVelTv == null) {
                break missingId;
            }

            id = R.id.qr_artboard_iv;
            ImageView qrArtboardIv = ViewBindings.findChildViewById(rootView, id);
            if (qrArtboardIv == null) {
                break missingId;
            }

            id = R.id.qr_code_failed_layout;
            LinearLayout qrCodeFailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeFailedLayout == null) {
                break missingId;
            }

            id = R.id.qr_code_failed_tv;
            TextView qrCodeFailedTv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeFailedTv == null) {
                break missingId;
            }

            id = R.id.qrcode_bg;
            View qrcodeBg = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeBg == null) {
                break missingId;
            }

            id = R.id.qrcode_iv;
            ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeIv == null) {
                break missingId;
            }

            id = R.id.qrcode_prompt;
            TextView qrcodePrompt = ViewBindings.findChildViewById(rootView, id);
            if (qrcodePrompt == null) {
                break missingId;
            }

            // Only the presence of title_layout is checked here. The lookups inside it run in
            // BasicTitleLayoutBinding.bind, so a failure there propagates from that call and does
            // not go through the missingId message below.
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            BasicTitleLayoutBinding titleLayoutBinding = BasicTitleLayoutBinding.bind(titleLayout);

            return new NewQrAddShowCodeBinding((ConstraintLayout) rootView, nextBtn, calreVelTv, qrArtboardIv,
                    qrCodeFailedLayout, qrCodeFailedTv, qrcodeBg, qrcodeIv, qrcodePrompt, titleLayoutBinding);
        }
        // Reached only after a break. getResourceName turns the failing id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
