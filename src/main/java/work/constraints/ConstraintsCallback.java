package work.constraints;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callback that Constraints Trackers use.
 *
 */
public interface ConstraintsCallback {

    /**
     * Called when the constraints for a WorkSpec are met.
     *
     * @param workSpecIds The String WorkSpec ids that were passed to the ConstraintsTracker.
     */
    void onConstraintsMet(@NonNull List<String> workSpecIds);

    /**
     * Called when the constraints for a WorkSpec are not met.
     *
     * @param workSpecIds The String ids of WorkSpecs that were being tracked by the Constraints
     *                    Tracker.
     */
    void onConstraintsNotMet(@NonNull List<String> workSpecIds);
}
