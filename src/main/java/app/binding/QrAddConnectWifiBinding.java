/*
 * Holds typed references to the root and twelve child views of the qr_add_connect_wifi layout.
 * inflate and inflateWithAttach inflate the layout and pass its root to bind. bind finds each
 * child by ID in a fixed order and constructs the binding only when all are present; otherwise it
 * throws, naming the first ID that was missing. getRoot exposes the ConstraintLayout root for
 * display or attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class QrAddConnectWifiBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView changeWifiTv;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final Button nextBtn;

    /**
     * The view at this ID must be an ImageButton or a subclass, or the lookup assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageButton pwdImgBtn;

    @NonNull
    public final TextView textView22;

    /**
     * Filled from the view with ID R.id.view of a separate R class, not from an ID named after
     * this field.
     */
    @NonNull
    public final View topDivider;

    /**
     * Filled from R.id.view6 of yet another R class. Because the field name and the ID name
     * differ, search the layout by the ID when editing it.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Must be an EditText or subclass in the layout, or bind fails with a ClassCastException at
     * its lookup.
     */
    @NonNull
    public final EditText wifiPwdEt;

    @NonNull
    public final TextView wifiRequirementTv;

    @NonNull
    public final TextView wifiSsidTv;

    /**
     * Only stores references; bind is what ensures each one came from the same inflated layout.
     */
    public QrAddConnectWifiBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final TextView changeWifiTv,
                                    @NonNull final ImageView imageView15,
                                    @NonNull final ImageView imageView18,
                                    @NonNull final ImageView imageView19, @NonNull final Button nextBtn,
                                    @NonNull final ImageButton pwdImgBtn,
                                    @NonNull final TextView textView22, @NonNull final View topDivider,
                                    @NonNull final View bottomDivider, @NonNull final EditText wifiPwdEt,
                                    @NonNull final TextView wifiRequirementTv,
                                    @NonNull final TextView wifiSsidTv) {
        this.rootView = rootView;
        this.changeWifiTv = changeWifiTv;
        this.imageView15 = imageView15;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.nextBtn = nextBtn;
        this.pwdImgBtn = pwdImgBtn;
        this.textView22 = textView22;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.wifiPwdEt = wifiPwdEt;
        this.wifiRequirementTv = wifiRequirementTv;
        this.wifiSsidTv = wifiSsidTv;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the interface's View return type.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given parent-derived LayoutParams.
     */
    @NonNull
    public static QrAddConnectWifiBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * With attachToRoot true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static QrAddConnectWifiBinding inflateWithAttach(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachToRoot) {
        // parent is passed only so LayoutInflater can build LayoutParams from it. Attaching stays
        // off here so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.qr_add_connect_wifi, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the previous one's success check, so the first missing view stops
     * the walk.
     */
    @NonNull
    public static QrAddConnectWifiBinding bind(@NonNull final View rootView) {
        int viewId;
        // viewId is updated before each lookup so the throw after the nested blocks can name the
        // ID that failed.
        viewId = R.id.change_wifi_tv;
        TextView changeWifiTv = ViewBindings.findChildViewById(rootView, viewId);
        if (changeWifiTv != null) {
            viewId = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView15 != null) {
                viewId = R.id.imageView18;
                ImageView imageView18 = ViewBindings.findChildViewById(rootView, viewId);
                if (imageView18 != null) {
                    viewId = R.id.imageView19;
                    ImageView imageView19 = ViewBindings.findChildViewById(rootView, viewId);
                    if (imageView19 != null) {
                        viewId = R.id.next_btn;
                        Button nextBtn = ViewBindings.findChildViewById(rootView, viewId);
                        if (nextBtn != null) {
                            viewId = R.id.pwd_imgBtn;
                            ImageButton pwdImgBtn = ViewBindings.findChildViewById(rootView, viewId);
                            if (pwdImgBtn != null) {
                                viewId = R.id.textView22;
                                TextView textView22 = ViewBindings.findChildViewById(rootView, viewId);
                                if (textView22 != null) {
                                    // This ID and the next come from R classes other than the
                                    // layout's, and the layout must contain views with these exact
                                    // IDs.
                                    viewId = com.hm.base.R.id.view;
                                    View topDivider = ViewBindings.findChildViewById(rootView, viewId);
                                    if (topDivider != null) {
                                        viewId = com.torrelia.login.R.id.view6;
                                        View bottomDivider = ViewBindings.findChildViewById(rootView, viewId);
                                        if (bottomDivider != null) {
                                            viewId = R.id.wifi_pwd_et;
                                            EditText wifiPwdEt = ViewBindings.findChildViewById(rootView, viewId);
                                            if (wifiPwdEt != null) {
                                                viewId = R.id.wifi_requirement_tv;
                                                TextView wifiRequirementTv = ViewBindings.findChildViewById(rootView, viewId);
                                                if (wifiRequirementTv != null) {
                                                    viewId = R.id.wifi_ssid_tv;
                                                    TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (wifiSsidTv != null) {
                                                        // Runs only after all twelve lookups succeed. A root
                                                        // that is not a ConstraintLayout makes this cast
                                                        // throw ClassCastException.
                                                        return new QrAddConnectWifiBinding((ConstraintLayout) rootView, changeWifiTv, imageView15, imageView18, imageView19, nextBtn, pwdImgBtn, textView22, topDivider, bottomDivider, wifiPwdEt, wifiRequirementTv, wifiSsidTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. For example, if the first seven views are found but
        // R.id.view is not, viewId holds that ID and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Failing here at bind time keeps a null from being stored in a @NonNull field and
        // surfacing later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
