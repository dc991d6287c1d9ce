// Plain stand-in for the carrier one-click login SDK's SDKManager (not served): there is no
// carrier connection to release, so it does nothing.
package com.sdk.Unicorn.base.module.manager;

import android.content.Context;

public final class SDKManager {

    private SDKManager() {
    }

    public static void releaseConnect(Context context) {
    }
}
