/*
 * Has getters only; openid and access_token stay null unless a parser fills them.
 */
package com.torralio.ogiznq.isual.loginAndVip.wechatpay;

/**
 * WeChat's oauth2/access_token reply.
 */
public class WechatLoginModel {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
