/*
 * Callback that gets the remaining time as display strings on each tick, and a signal when it runs
 * out.
 */
package com.victor.victorparents.common.time;

public interface CountDownTimerListener {
    void onTime(String days, String hours, String minutes, String seconds);
    void onTimeFinish();
}
