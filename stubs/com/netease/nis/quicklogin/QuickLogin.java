// Plain stand-in for NetEase's QuickLogin one-click login SDK (not served): this device has no
// SIM number, so prefetching the number and one-click login both answer with an error, on the
// main thread.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public final class QuickLogin {

    private static final String NO_SIM = "未检测到SIM卡，无法获取本机号码";

    private static QuickLogin instance;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetMobileNumberError("", NO_SIM));
    }

    public void onePass(final QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenError("", NO_SIM));
    }

    /** The SDK's login screen is never shown here, so there is nothing to close. */
    public void quitActivity() {
    }
}
