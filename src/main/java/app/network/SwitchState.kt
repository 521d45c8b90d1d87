/*
 * Holds a mutable enabled flag that starts out true.
 */
package app.network

class SwitchState(
    var enabled: Boolean = true
)
