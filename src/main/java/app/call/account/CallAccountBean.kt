/*
 * Holds one call account, a mutable selection flag and an owner flag.
 */
package app.call.account

data class CallAccountBean(val account: String = "", var isSelected: Boolean = false, val isOwner: Boolean = false)
