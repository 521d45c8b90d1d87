package com.torrelia.calrevel.callback

/**
 * Marks a screen that hosts the broadcast (sound) settings; the screens call it for nothing
 * beyond that.
 */
interface CalreVelSettingCallBack
