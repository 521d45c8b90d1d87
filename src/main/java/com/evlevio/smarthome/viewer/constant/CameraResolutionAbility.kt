/*
 * Pairs each resolution step with an int type, from 1 for 240P up to 6 for 1080P; there is no
 * entry for 0.
 */
package com.evlevio.smarthome.viewer.constant

enum class CameraResolutionAbility(val type: Int) {

    RESOLUTION_ABILITY_240P(1),

    RESOLUTION_ABILITY_360P(2),

    RESOLUTION_ABILITY_480P(3),

    RESOLUTION_ABILITY_720P(4),

    RESOLUTION_ABILITY_960P(5),

    RESOLUTION_ABILITY_1080P(6),

    ;
}
