package com.evlevio.smarthome.viewer.util

/**
 * int is signed to unsigned, for Kotlin callers of MediaExtKt.toUnsignedInt
 */
fun Int.toUnsignedInt(): Long = MediaExtKt.toUnsignedInt(this)
