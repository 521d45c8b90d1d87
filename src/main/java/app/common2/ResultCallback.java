/*
 * Single-method callback that hands a non-null SettingActionInfo to its implementer.
 */
package app.common2;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
	void onResult(@NotNull SettingActionInfo action);
}
