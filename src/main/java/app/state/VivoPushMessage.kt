/*
 * Holds a key, value, hint and label as mutable strings.
 */
package app.state

class VivoPushMessage {
    var key: String = ""
    var value: String = ""
    var hint = ""
    var label = ""
}
