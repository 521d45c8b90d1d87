/*
 * Keeps the Context it is given at construction; canHandle returns false for any response passed
 * to it.
 */
package pay;

import android.content.Context;

import com.torrelia.care.pay.model.SuborderRespData;

public class SuborderChecker {
    public Context context;
    public static String TAG;

    public SuborderChecker(Context context) {
        this.context = context;
    }

    public boolean canHandle(SuborderRespData suborderRespData) {
        return false;
    }
}
