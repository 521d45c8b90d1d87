package com.evlevio.smarthome.viewer.tools

/**
 * Abilities of the RVS video inner IoT (its prop JSON): the video encoding (a VideoEncTypeEnum
 * value) and the resolution (a CameraResolutionAbility type).
 */
data class RVSVideoProp(
    var decAbility: Int = 2,
    var resolvAbility: Int = 1
)
