package com.torralio.ogiznq.isual.loginAndVip.model;

/**
 * The one-click login's state: the device's number ("" until known), the SDK's error message, and
 * whether the last prefetch succeeded.
 */
public class MobileLoginModel {
    private String mobile = "";
    private String msg = "";
    private boolean isPrefetchResult;

    public MobileLoginModel() {
    }

    public MobileLoginModel(String mobile, String msg, boolean isPrefetchResult) {
        this.mobile = mobile;
        this.msg = msg;
        this.isPrefetchResult = isPrefetchResult;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isPrefetchResult() {
        return isPrefetchResult;
    }
}
