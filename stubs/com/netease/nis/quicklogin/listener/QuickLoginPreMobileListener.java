// Plain stand-in for NetEase quick login's QuickLoginPreMobileListener (not served): the answer
// of prefetching the device's own number.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
