/*
 * Process-wide stack of open activities, held through weak references so that tracking never keeps
 * an activity alive. Each traversal prunes entries whose activity has already been collected.
 */
package com.renrelor.module.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public abstract class ActivityManager {
    private static Stack<WeakReference<Activity>> mActivities = new Stack<>();

    /**
     * Null is ignored, and an activity already on the stack is not added twice; the index only
     * advances when no entry was removed at that position.
     */
    public static void add(Activity activity) {
        if (activity == null) {
            return;
        }
        for (int i = 0; i < mActivities.size(); ) {
            Activity a = mActivities.get(i).get();
            if (a == null)
                mActivities.remove(i);
            else if (a == activity)
                return;
            else
                i++;
        }
        mActivities.add(new WeakReference<>(activity));
    }

    public static void remove(Activity activity) {
        for (int i = 0; i < mActivities.size(); ) {
            Activity a = mActivities.get(i).get();
            if (a == null) {
                mActivities.remove(i);
            } else if (a == activity) {
                mActivities.remove(i);
                return;
            } else
                i++;
        }
    }

    /**
     * Dead entries at the top are dropped until a live activity is found, so the result is null
     * only when the stack is empty.
     */
    public static Activity last() {
        while (!mActivities.isEmpty()) {
            WeakReference<Activity> r = mActivities.lastElement();
            Activity a = r.get();
            if (a == null) {
                mActivities.remove(r);
                continue;
            }
            return a;
        }
        return null;
    }

    /**
     * @param except            if it is null, finish all activities in the stack
     */
    public static void finishAll(Activity except) {
        // The entry is removed before finish() is called and i is not advanced, so the next
        // element slides into slot i and none is skipped.
        for (int i = 0; i < mActivities.size(); ) {
            Activity a = mActivities.get(i).get();
            if (a == null)
                mActivities.remove(i);
            else if (a != except) {
                mActivities.remove(i);
                a.finish();
            } else
                i++;
        }
    }
}
