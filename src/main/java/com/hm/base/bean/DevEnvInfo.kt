/*
 * Three independent flags, all false by default, so a fresh instance selects none of the test
 * settings.
 */
package com.hm.base.bean

/**
 * The RuntimeEnvironment setting of the test switches: app test server, SDK test server, channel.
 */
class DevEnvInfo {
    var appDevConfig: Boolean = false
    var sdkDevConfig: Boolean = false
    var channelConfig: Boolean = false
}
