// Plain stand-in for Umeng's UMConfigure (not served): the app reports the privacy-policy grant;
// there is no analytics here, so nothing is recorded.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
