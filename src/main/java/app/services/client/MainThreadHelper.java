/*
 * Holds a ResultHandler for main-thread use. DEFAULT is built once at class load from an o3_2.
 * When w is null it is given a new ResultHandler, and when x is null it is given the main looper,
 * before both are passed to the constructor, which stores the handler.
 */
package app.services.client;

import android.os.Looper;

import com.google.android.gms.internal.measurement.o3_2;

import app.common.ResultHandler;

public final class MainThreadHelper {

    public static final MainThreadHelper DEFAULT;

    public final ResultHandler handler;

    public MainThreadHelper(ResultHandler handler, Looper looper) {
        this.handler = handler;
    }

    static {
        o3_2 helper = new o3_2(23, null);
        if ((ResultHandler) helper.w == null) {
            helper.w = new ResultHandler(7, 0);
        }
        if ((Looper) helper.x == null) {
            helper.x = Looper.getMainLooper();
        }
        DEFAULT = new MainThreadHelper((ResultHandler) helper.w, (Looper) helper.x);
    }
}
