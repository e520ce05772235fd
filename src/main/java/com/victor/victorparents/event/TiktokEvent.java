/*
 * A serializable event that carries one int, is_focus; toString prints it as
 * TiktokEvent{is_focus=value}.
 */
package com.victor.victorparents.event;

import java.io.Serializable;

public class TiktokEvent implements Serializable {

    public int is_focus;

    public TiktokEvent(int is_focus) {
        this.is_focus = is_focus;
    }

    @Override
    public String toString() {
        return "TiktokEvent{" +
                "is_focus=" + is_focus +
                '}';
    }
}
