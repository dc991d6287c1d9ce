package com.torralio.ogiznq.isual.loginAndVip.model;

/**
 * The sign-in server's reply: code 200 on success, msg otherwise, obj the user.
 */
public class ApiModel {
    private int code;
    private String msg;
    private User obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getObj() {
        return obj;
    }
}
