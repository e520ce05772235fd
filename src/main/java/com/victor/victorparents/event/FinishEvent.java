/*
 * An unchanging event that carries one Activity reference in without.
 */
package com.victor.victorparents.event;

import android.app.Activity;

public class FinishEvent {
    public final Activity without;

    public FinishEvent(Activity without) {
        this.without = without;
    }
}
