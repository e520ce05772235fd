/*
 * A mutable event that carries three strings, start_at, end_at and remark, all set by the
 * constructor; toString prints each one in quotes.
 */
package com.victor.victorparents.event;

public class LockEvent {
    public String start_at;
    public String end_at;
    public String remark;

    public LockEvent(String start_at, String end_at, String remark) {
        this.start_at = start_at;
        this.end_at = end_at;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "LockEvent{" +
                "start_at='" + start_at + '\'' +
                ", end_at='" + end_at + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
