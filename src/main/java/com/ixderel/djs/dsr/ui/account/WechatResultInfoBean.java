package com.ixderel.djs.dsr.ui.account;

/**
 * WeChat sns/userinfo answer: the WeChat user's openid, nickname and avatar URL.
 */
public class WechatResultInfoBean {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
