/*
 * Handler bound to the creating thread's Looper that forwards each message to an optional
 * listener; after clearListener, later messages are silently dropped.
 */
package app.base

import android.os.Handler
import android.os.Message

class MessageHandler : Handler() {
    private var listener: MessageListener? = null
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: MessageListener) {
        this.listener = listener
    }

    interface MessageListener {
        fun handleMsg(msg: Message)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val current = listener
        if (current != null)
            current.handleMsg(msg)
    }
}
