/*
 * Delivers a service phone string, and the callback may throw any checked Exception.
 */
package com.ixderel.djs.dsr.mvp.view.home;

public interface ICaseView {

    void PhoneResult(String servicePhone) throws Exception;

}
