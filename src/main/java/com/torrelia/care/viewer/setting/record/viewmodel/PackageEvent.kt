/*
 * Sealed event type whose single case signals that a package request finished.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

sealed class PackageEvent {
    data object RequestPackageFinish : PackageEvent()

}
