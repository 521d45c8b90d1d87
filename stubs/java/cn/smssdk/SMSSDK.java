// Stand-in for the SMS verification SDK (cn.smssdk), which Maven Central does not serve. SMS verification is a
// service and is not rebuilt: this sends nothing. A request for a code for a well-formed number is answered as
// done (data FALSE: no smart verification), an ill-formed number fails with a Throwable whose message is a JSON
// error, as the SDK's callers expect. Registered handlers hear each answer on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
        handler.onRegister();
    }

    public static void unregisterEventHandler(EventHandler handler) {
        boolean removed;
        synchronized (handlers) {
            removed = handlers.remove(handler);
        }
        if (removed) {
            handler.onUnregister();
        }
    }

    public static void getVerificationCode(String country, String phone) {
        String zone = country == null ? "" : country.replace("+", "").trim();
        String number = phone == null ? "" : phone.trim();
        if (!zone.matches("\\d{1,4}") || !number.matches("\\d{5,15}")) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":603,\"detail\":\"invalid phone number\"}"));
            return;
        }
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    private static void deliver(int event, int result, Object data) {
        List<EventHandler> targets;
        synchronized (handlers) {
            targets = new ArrayList<>(handlers);
        }
        for (EventHandler h : targets) {
            h.beforeEvent(event, data);
        }
        main.post(() -> {
            for (EventHandler h : targets) {
                h.afterEvent(event, result, data);
            }
        });
    }
}
