/*
 * Holds account data as the sign-in server returns it in ApiModel.obj. Only password and isVip
 * have setters, and VipActivity uses setVip to mark a paying user before saving it again.
 */
package com.torralio.ogiznq.isual.loginAndVip.model;

public class User {
    private int id;
    private String username;
    private String nickName;
    private String password;
    private boolean isVip;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
