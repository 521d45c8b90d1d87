/*
 * Base for fragments whose view is a vertical column: a data-bound title bar on top, hidden when
 * the subclass supplies no TitleStatus, and the subclass's content below. Lifecycle callbacks fill
 * shared state that later helpers rely on: onActivityCreated caches the fragment manager and the
 * screen size used by back handling, fragment replacement and the alert dialog width, and
 * onResume/onPause toggle the resumed flag read by the permission flow. A permission request is
 * granted at once or sent to the system, and may then offer a dialog that opens the app's settings
 * page. The custom and alert dialogs share one field, so only the latest is tracked.
 */
package app.base;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hm.base.utils.KdToast;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.manager.DeviceSettingsFacade;

import listener.PageActions;
import permission.PermissionCallback;

import app.ui.binding.RootDialogBinding;
import app.ui.binding.TitleLayoutBinding;

import app.widget.CardItem;

import androidx.core.content.ContextCompat;

import app.util3.TextStyleUtil;

import app.device3.DensityUtils;

/**
 * @description Fragment基类
 */
public abstract class BaseFragment extends Fragment implements PageActions {

    public FragmentTransaction transaction;
    public FragmentManager fragmentManager;
    /**
     * Shared by showCustomDialog and showAlertDialog; each call overwrites it, so dismissDialog
     * and the dialog buttons act only on the most recent dialog.
     */
    public Dialog dialog;
    public FragmentActivity hostActivity;
    /**
     * Filled in onActivityCreated and zero until then, in which case showAlertDialog would give
     * its window 0 width.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so the next
     * showLoading builds a fresh dialog.
     */
    public ProgressDialog loadingDialog;

    public TitleLayoutBinding titleBinding;

    public TextView titleView;

    /**
     * Observed by the title layout through setViewModel(this); set only when getTitleStatus
     * returns non-null.
     */
    public ObservableField<TitleStatus> titleStatus = new ObservableField<>();

    /**
     * 权限申请回调
     */
    public PermissionCallback permissionCallback;

    /**
     * Permission from the most recent requestPermission call, checked by onDialogButtonClick.
     */
    public String permission;

    /**
     * True between onResume and onPause; the delayed settings-dialog check reads it.
     */
    public boolean resumed;

    @Override
    public void handleBack() {
        // Does nothing while the fragment is detached. Relies on fragmentManager cached in
        // onActivityCreated; with an empty back stack the host activity is finished instead of
        // popping.
        if (isAdded()) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                getActivity().finish();
            } else {
                popFragmentOrFinish();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached once here; handleBack and replaceFragment use this manager, so they must not run
        // before this callback.
        fragmentManager = getFragmentManager();
        DisplayMetrics dm = new DisplayMetrics();
        // Pixel size of the default display, for example 1080 x 2340, later read by
        // showAlertDialog for its width.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootLp);

        // createContentView runs before createTitleView, so it cannot rely on the new
        // titleBinding; the addView order below still places the title above the content.
        View contentView = createContentView(root);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleView(inflater, container));
        root.addView(contentView);
        return root;
    }


    public final View createTitleView(LayoutInflater inflater, ViewGroup container) {
      titleBinding= DataBindingUtil.inflate(inflater, R.layout.title_layout, container, false);
        // The hook sees the title's nextStepText before the title status and the view model are
        // applied.
        onTitleBound(titleBinding.nextStepText);
        TitleStatus titleStatus =getTitleStatus();
        TextStyleUtil.setAutoSizeText(titleBinding.nextStepText, titleBinding.nextStepText.getTextSize());
        // A null status hides the whole title bar, leaving the content to fill the column; the
        // binding is still created and bound.
        if (titleStatus == null) {
            titleBinding.getRoot().setVisibility(View.GONE);
        } else {
           // The this. prefix is needed because the local variable shadows the ObservableField of
           // the same name.
           this.titleStatus.set(titleStatus);
        }
        titleBinding.setViewModel(this);
        return titleBinding.getRoot();
    }


    public void onTitleBound(TextView titleView) {

    }


    @Override
    public void onRefresh() {

    }

    public void onBackKeyPressed() {

    }

    public abstract TitleStatus getTitleStatus();

    public abstract View createContentView(ViewGroup container);

    public void popFragmentOrFinish() {
        // popBackStack only queues the pop, so the size check next still counts the fragments from
        // before it; the activity finishes only when the parent manager already holds none.
        getParentFragmentManager().popBackStack();
        if (getParentFragmentManager().getFragments().size() < 1) {
          getActivity().finish();
        }
    }

    public void showLoading(final boolean cancel) {
        // The key listener is attached only when the dialog is first built, so it keeps that first
        // call's cancel value until dismissLoading clears the dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && cancel) {
                    onBackKeyPressed();
                }
                return false;
            });
        }
        // With cancel true, Back cannot dismiss the dialog; the key listener calls
        // onBackKeyPressed instead, and returning false lets the key event continue.
        loadingDialog.setCancelable(!cancel);
        loadingDialog.setMessage(getString(R.string.loading_label));
        // For a finishing activity the dialog is not shown, but the object is kept for reuse.
        if (!getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    public void requestPermission(String permission, String tip, PermissionCallback callback) {
        // Stored for onRequestPermissionsResult and onDialogButtonClick, so a second request made
        // before the first is answered replaces both.
        this.permission = permission;
        this.permissionCallback = callback;
        int status = ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permission);
        if (status != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the only code onRequestPermissionsResult acts on.
            requestPermissions(new String[]{permission}, 1);
            // After 200 ms the settings dialog appears only if the fragment is still resumed; if
            // the system permission prompt has paused it by then, nothing is shown.
            new Handler().postDelayed(() -> showSettingsDialogIfResumed(tip), 200);
        } else {
            // Already granted: the callback runs synchronously and no request is made.
            callback.onGranted();
        }
    }

    private void showSettingsDialogIfResumed(String tip) {
        if (resumed) {
            showSettingsDialog(tip);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && permissions != null && permissions.length > 0) {
            // Only the first result is checked, matching the single permission requested; a denial
            // calls nothing on the callback.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            }
        }
    }

    private void showSettingsDialog(String tip) {
        CardItem cardItem = new CardItem();
        cardItem.setVisible(true);
        cardItem.setEnabled(true);
        cardItem.setSelected(true);
        cardItem.setIconUrl(getString(R.string.cancel_btn));
        cardItem.setTag(getString(R.string.goto_setting));
        cardItem.setIndex(getResources().getColor(R.color.color_007aff));
        cardItem.setPriority(getResources().getColor(R.color.color_007aff));
        cardItem.setName(getString(R.string.alert_title));
        cardItem.setClickListener(this::onDialogButtonClick);
        cardItem.setSummary(tip);
        // Both buttons of this dialog are handled by onDialogButtonClick, set as the CardItem
        // click listener above.
        showAlertDialog(getContext(), cardItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        DeviceSettingsFacade.stopPlayback(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        DeviceSettingsFacade.disconnectDevice(getClass().getName());
    }

    public void setHostActivity(FragmentActivity activity) {
        hostActivity = activity;
    }

    /**
     * 设置状态栏颜色，布局延伸到状态栏下并使用深色状态栏文字
     */
    public void setStatusBarColor2(int colorId) {
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Adding to the back stack is what lets handleBack pop this fragment instead of finishing the
     * activity; commit is asynchronous, so the new fragment is not yet in place when this returns.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showCustomDialog(Context context, CardItem cardItem) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);
        dialog = new Dialog(context, R.style.dialogNoBg);
        RootDialogBinding rootDialogBinding = DataBindingUtil.bind(view);
        rootDialogBinding.setPresenter(cardItem);
        dialog.setCancelable(true);
        dialog.show();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int displayWidth = outMetrics.widthPixels;
        Window window = dialog.getWindow();
        window.setContentView(rootDialogBinding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the display width less the pixel value DensityUtils.dpToPx returns for 50; the
        // height keeps the window default.
        lp.width = displayWidth - DensityUtils.dpToPx(getContext(), 50.0F);
        window.setAttributes(lp);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // While the activity is finishing, the dialog is neither dismissed nor cleared, so
            // loadingDialog keeps its reference.
            if (getActivity().isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showAlertDialog(Context context, CardItem cardItem) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);
        dialog = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();
        RootDialogBinding rootDialogBinding = DataBindingUtil.bind(view);
        rootDialogBinding.setPresenter(cardItem);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Three quarters of the width cached in onActivityCreated, with integer division: 1081 px
        // gives 3243 / 4 = 810 px.
        lp.width = screenWidth * 3 / 4;
        window.setAttributes(lp);
    }

    public void showSuccessToast(int msgId) {
        KdToast.showSuccessToast(msgId);
    }

    private void onDialogButtonClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            dialog.dismiss();
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            }
        } else if (view.getId() == R.id.ok_btn) {
            // The OK button opens this app's system settings page, started with request code 10.
            Intent intent = new Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 10);
            dialog.dismiss();
        }
    }

    public void showFailToast(int msgId) {
        KdToast.showFaildToast(msgId);
    }

    public FragmentActivity getHostActivity() {
        // Returns whatever was passed to setHostActivity, or null if nothing was; this can differ
        // from getActivity().
        return hostActivity != null ? hostActivity : null;
    }

}
