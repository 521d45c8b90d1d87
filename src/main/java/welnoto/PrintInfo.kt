/*
 * Callable on any String, for example "start".printInfo(), and every call logs under the same tag.
 */
package welnoto

import app.model.defaults.SdkLogger

/**
 * Writes the text to the app log under the white-light timer tag.
 */
fun String.printInfo() {
    SdkLogger.instance.infoWithTag("WelnoToTimer", this)
}
