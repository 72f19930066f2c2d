package com.ixderel.djs.dsr.model.account;

/**
 * The signed-in user as the server returns it (login, register, bind, user info). It is stored by
 * AppPreference and posted on EventBus when the profile changes. user_id stays null for a WeChat
 * account that is not bound yet.
 */
public class UserModel {

    private String user_id;
    private String user_phone;
    private String user_nickname;
    private String user_icon;
    private int user_sex;
    private int user_integral;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public String getToken() {
        return token;
    }
}
