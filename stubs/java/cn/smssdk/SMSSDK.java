// Stand-in for the SMS verification SDK (cn.smssdk), which Maven Central does not serve. SMS verification is a
// service and is not rebuilt: no text leaves the machine. A request for a code for a well-formed number issues a
// new four-digit code for that number, kept as the text its owner would read (getIssuedCode), and is answered as
// done (data FALSE: no smart verification); an ill-formed number fails with a Throwable whose message is a JSON
// error, as the SDK's callers expect. A code submitted with a registration is checked against the one issued
// (by the native core's stand-in). Registered handlers hear each answer on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** phone number to the last code texted to it */
    private static final Map<String, String> issued = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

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
        synchronized (issued) {
            issued.put(number, String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
        }
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** The last code texted to the number, as its owner reads it; null when none was sent. */
    public static String getIssuedCode(String phone) {
        synchronized (issued) {
            return phone == null ? null : issued.get(phone.trim());
        }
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
