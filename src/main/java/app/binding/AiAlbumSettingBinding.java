/*
 * Wraps the AI album settings layout, a ConstraintLayout root holding one RecyclerView. inflate
 * builds the view tree and hands it to bind, which looks the list up by id and returns the holder,
 * or throws if the list is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sqcom.shangqing.R;

public final class AiAlbumSettingBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView aiAlbumSettingRv;

    public AiAlbumSettingBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RecyclerView aiAlbumSettingRv) {
        this.rootView = rootView;
        this.aiAlbumSettingRv = aiAlbumSettingRv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AiAlbumSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AiAlbumSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed with false, so layout params come from it while attaching is left
        // to the explicit addView. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_album_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AiAlbumSettingBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A missing child breaks out of this block and skips the return, so id still holds the
        // resource that was not found and is named in the exception. The cast of rootView to
        // ConstraintLayout throws ClassCastException if the root has another type.
        missingId: {
            id = R.id.ai_album_setting_rv;
            RecyclerView aiAlbumSettingRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (aiAlbumSettingRv == null) {
                break missingId;
            }

            return new AiAlbumSettingBinding((ConstraintLayout) rootView, aiAlbumSettingRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
