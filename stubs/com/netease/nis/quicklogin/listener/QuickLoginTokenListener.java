// Plain stand-in for NetEase quick login's QuickLoginTokenListener (not served): the answer of
// a one-click login attempt.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    void onCancelGetToken();
}
