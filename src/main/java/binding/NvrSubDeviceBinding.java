/*
 * Gives typed access to the fourteen child views of an NVR sub-device item layout, which has a
 * ConstraintLayout root. inflate turns the layout into a view tree and passes the root to bind.
 * bind resolves each child id in the order the fields are declared. It returns a binding only when
 * every lookup succeeds and otherwise throws for the first missing id. All fields are final and
 * set once by the constructor, so a binding always points at the same views as the root it was
 * built from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NvrSubDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final ImageView liveIv;

    /**
     * Declared as a plain View, so bind accepts any view type under this id.
     */
    @NonNull
    public final View liveMaskView;

    @NonNull
    public final ImageView msgIv;

    /**
     * Also a plain View; only its id is checked.
     */
    @NonNull
    public final View msgRedPoint;

    @NonNull
    public final TextView msgTv;

    /**
     * Typed as a TextView, so any TextView subclass with this id binds; a different type fails
     * with ClassCastException inside bind.
     */
    @NonNull
    public final TextView offlineBtn;

    @NonNull
    public final TextView offlineTimeTv;

    @NonNull
    public final TextView offlineTv;

    @NonNull
    public final ImageView playBackIv;

    @NonNull
    public final TextView playBackTv;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final ImageView settingIv;

    @NonNull
    public final TextView settingTv;

    /**
     * Stores the references exactly as given; bind is the path that checks they are non-null
     * before calling it.
     */
    public NvrSubDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceNameTv,
                                @NonNull ImageView liveIv, @NonNull View liveMaskView, @NonNull ImageView msgIv,
                                @NonNull View msgRedPoint, @NonNull TextView msgTv, @NonNull TextView offlineBtn,
                                @NonNull TextView offlineTimeTv, @NonNull TextView offlineTv,
                                @NonNull ImageView playBackIv, @NonNull TextView playBackTv,
                                @NonNull ImageView playBtn, @NonNull ImageView settingIv,
                                @NonNull TextView settingTv) {
        this.rootView = rootView;
        this.deviceNameTv = deviceNameTv;
        this.liveIv = liveIv;
        this.liveMaskView = liveMaskView;
        this.msgIv = msgIv;
        this.msgRedPoint = msgRedPoint;
        this.msgTv = msgTv;
        this.offlineBtn = offlineBtn;
        this.offlineTimeTv = offlineTimeTv;
        this.offlineTv = offlineTv;
        this.playBackIv = playBackIv;
        this.playBackTv = playBackTv;
        this.playBtn = playBtn;
        this.settingIv = settingIv;
        this.settingTv = settingTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NvrSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NvrSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root itself; a non-null parent
        // still generates layout params for it.
        View root = inflater.inflate(R.layout.item_nvr_sub_device, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, after the tree has been
            // inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NvrSubDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // The labelled block lets each failed lookup jump with break to the shared error path, so
        // the constructor is reached only when all fourteen views were found.
        missingId: {
            id = R.id.deviceNameTv;
            // findChildViewById searches below rootView, so the root's own id is never matched
            // here.
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.liveIv;
            ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
            if (liveIv == null) {
                break missingId;
            }

            id = R.id.liveMaskView;
            View liveMaskView = ViewBindings.findChildViewById(rootView, id);
            if (liveMaskView == null) {
                break missingId;
            }

            id = R.id.msgIv;
            ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
            if (msgIv == null) {
                break missingId;
            }

            id = R.id.msgRedPoint;
            View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (msgRedPoint == null) {
                break missingId;
            }

            id = R.id.msgTv;
            TextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.offlineBtn;
            TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
            if (offlineBtn == null) {
                break missingId;
            }

            id = R.id.offlineTimeTv;
            TextView offlineTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTimeTv == null) {
                break missingId;
            }

            // Example: if offlineTv is absent, the eight earlier lookups have succeeded, id now
            // holds offlineTv's id, and the later five lookups never run.
            id = R.id.offlineTv;
            TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTv == null) {
                break missingId;
            }

            id = R.id.playBackIv;
            ImageView playBackIv = ViewBindings.findChildViewById(rootView, id);
            if (playBackIv == null) {
                break missingId;
            }

            id = R.id.playBackTv;
            TextView playBackTv = ViewBindings.findChildViewById(rootView, id);
            if (playBackTv == null) {
                break missingId;
            }

            id = R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.settingIv;
            ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
            if (settingIv == null) {
                break missingId;
            }

            id = R.id.settingTv;
            TextView settingTv = ViewBindings.findChildViewById(rootView, id);
            if (settingTv == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new NvrSubDeviceBinding((ConstraintLayout) rootView, deviceNameTv, liveIv, liveMaskView,
                    msgIv, msgRedPoint, msgTv, offlineBtn, offlineTimeTv, offlineTv, playBackIv, playBackTv,
                    playBtn, settingIv, settingTv);
        }
        // id still holds the failing lookup's id; getResourceName expands it to the full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
