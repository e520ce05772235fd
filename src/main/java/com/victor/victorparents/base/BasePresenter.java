/*
 * Abstract presenter with a per-instance tag and a handle method for commands made of what, arg0
 * and objects.
 */
package com.victor.victorparents.base;

public abstract class BasePresenter {
    private String tag;
    private static Object tagLock = new Object();
    private static long count = 0;

    public BasePresenter() {
        // Under the lock, tags run "0", "1", "2" in construction order and never repeat.
        synchronized (tagLock) {
            this.tag = "" + count;
            count++;
        }
    }

    public String getTag(){
        return tag;
    }

    public abstract boolean handle(int what, int arg0, Object... o);
}
