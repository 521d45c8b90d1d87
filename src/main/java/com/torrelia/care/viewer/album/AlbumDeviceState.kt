/*
 * Sealed states for a device's album view; each carries the device id, and only the loaded state
 * also holds the album list.
 */
package com.torrelia.care.viewer.album

import com.hm.bean.AlbumInfo

sealed class AlbumDeviceState {
    class AlbumLoading(val deviceId: String) :AlbumDeviceState()
    class AlbumRefreshing(val deviceId: String) :AlbumDeviceState()
    class AlbumListLoaded(val deviceId: String, val albumList : List<AlbumInfo>) :AlbumDeviceState()
    class AlbumDeleting(val deviceId: String) :AlbumDeviceState()
    class AlbumSharing(val deviceId: String) :AlbumDeviceState()
}
