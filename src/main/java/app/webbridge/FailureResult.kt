package app.webbridge

/**
 * The failure a page's script receives for one of its calls: the error code and its message.
 */
data class FailureResult(val errorCode: Int, val msg: String?)
