package work.constraints;

import android.content.Context;

import androidx.work.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

/**
 * Combines the constraint controllers and treats a WorkSpec as ready only when no controller
 * constrains it. All access to controllers and callback goes through lock.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    @Nullable
    public final ConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;
    public final Object lock;


    public WorkConstraintsTracker(@NonNull Context context,
                                  @NonNull TaskExecutor taskExecutor,
                                  @Nullable ConstraintsCallback callback) {
        // Controllers receive only the application context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Every controller listed here is consulted by areConstraintsMet, so adding one adds a
        // condition that every WorkSpec must pass.
        controllers = new ConstraintController<?>[] {
                new BatteryChargingController(appContext, taskExecutor),//电池充电
                new BatteryNotLowController(appContext, taskExecutor),//电池电量充足
                new StorageNotLowController(appContext, taskExecutor),//存储空间是否充足
                new NetworkConnectedController(appContext, taskExecutor),//网络是否可以用
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };

        lock = new Object();
    }

    @VisibleForTesting
    public WorkConstraintsTracker(
            @Nullable ConstraintsCallback callback,
            ConstraintController<?>[] controllers) {
        this.callback = callback;
        this.controllers = controllers;
        this.lock = new Object();
    }
    @Override
    public void onConstraintMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            // An update from one controller is rechecked against all of them, so only fully
            // unconstrained ids are reported. The list may be empty.
            List<String> constrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    constrainedWorkSpecIds.add(workSpecId);
                }
            }

            if (callback != null) {
                callback.onConstraintsMet(constrainedWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.onConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger logger = Logger.get();
                    String message = String.format(
                            "Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName());
                    logger.debug(TAG, message);
                    // The first constraining controller decides; later controllers are not
                    // consulted.
                    return false;
                }
            }

            return true;
        }
    }

    public void replaceWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Callbacks are detached first so no controller reports while others still hold the
            // old WorkSpecs. They are reattached only after every replace has finished.
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(null);
            }

            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets every controller while holding the same lock as the updates.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.reset();
            }
        }
    }
}
