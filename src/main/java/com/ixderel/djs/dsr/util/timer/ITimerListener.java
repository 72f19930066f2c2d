/*
 * Single no-argument callback, onTimer, invoked to notify an implementer.
 */
package com.ixderel.djs.dsr.util.timer;

public interface ITimerListener {
    void onTimer();
}
