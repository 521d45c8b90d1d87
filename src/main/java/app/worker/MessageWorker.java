/*
 * Thread subclass that keeps a message Handler and a tag string supplied through its constructor.
 */
package app.worker;

import android.os.Handler;

public class MessageWorker extends Thread {

    public String tag;
    public Handler handler;

    public MessageWorker(Handler msgHandler, String tag) {
        this.tag = tag;
        this.handler = msgHandler;
    }

    @Override
    public void run() {

    }
}
