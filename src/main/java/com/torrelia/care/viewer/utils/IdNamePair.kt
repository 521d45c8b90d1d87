/*
 * Mutable id and name pair whose toString prints it under a TestInfo label.
 */
package com.torrelia.care.viewer.utils

data class IdNamePair(
    var id: String = "",
    var name: String=""

) {
    override fun toString(): String = "TestInfo(id=$id, name=$name)"
}
