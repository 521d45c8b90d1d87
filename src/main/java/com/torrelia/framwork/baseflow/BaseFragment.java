/*
 * Base fragment that keeps the host Context from onAttach and gives subclasses toast helpers and
 * one shared ProgressDialog for loading states. Subclasses annotated with PageTrack are registered
 * on the default EventBus in onAttach and unregistered in onDestroy. Both steps use the same
 * annotation check, so each registration is paired with an unregistration. Either show method
 * creates the dialog field on first use and reuses it on later calls, and only
 * dismissLoadingDialog2 clears it.
 */
package com.torrelia.framwork.baseflow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.track.PageTrack;

import com.torrelia.framwork.R;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach; the toast and dialog helpers use it, so calling them before attachment
     * passes a null context.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Annotated subclasses receive events while attached
        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    public ProgressDialog loadingDialog;

    public void dismissLoadingDialog2() {
        if (loadingDialog != null
                && loadingDialog.isShowing() && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
            // Clearing the field makes the next show call build a fresh dialog.
            loadingDialog = null;
        }
    }

    public boolean isActivityDestroyed() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity().isFinishing() || requireActivity().isDestroyed();
    }

    public void showLoadingDialog3(int msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            // Touches outside the dialog do not dismiss it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // msg is a string resource id, resolved through getString.
        loadingDialog.setMessage(getString(msg));
        loadingDialog.show();
    }

    public void showLoadingDialog2() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(getString(R.string.loading_label));
        loadingDialog.show();
    }

    public void showCenteredToast(int resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
    }

    public void showToastRes(int resId) {
        Toast.makeText(this.context, resId, Toast.LENGTH_SHORT).show();
    }
}
