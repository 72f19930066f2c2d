/*
 * Callbacks for sending the user either to the home page or to login.
 */
package com.ixderel.djs.dsr.inter;

public interface ILoginState {
    //进入主页
    void enterHomePage();
    //启动登录
    void enterLoginPage();
}
