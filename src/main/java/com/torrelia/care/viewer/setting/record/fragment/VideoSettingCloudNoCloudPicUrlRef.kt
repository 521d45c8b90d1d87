/*
 * Property reference to VideoSettingCloudState.noCloudPicUrl, usable as a getter function.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudState

val noCloudPicUrlRef = VideoSettingCloudState::noCloudPicUrl
