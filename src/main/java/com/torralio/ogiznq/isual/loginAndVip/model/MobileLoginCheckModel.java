package com.torralio.ogiznq.isual.loginAndVip.model;

/**
 * The one-click login check's reply; data.phone is the verified number.
 */
public class MobileLoginCheckModel {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
