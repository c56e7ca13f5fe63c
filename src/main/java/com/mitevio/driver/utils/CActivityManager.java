/*
 * Process-wide registry of activities: addActivity drops finishing ones before adding, and exit
 * finishes each listed activity still open and empties the list.
 */
package com.mitevio.driver.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities so that exit can finish them all.
 */
public class CActivityManager {
    private static final CActivityManager instance = new CActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static CActivityManager getInstance() {
        return instance;
    }

    /**
     * An activity added twice is kept twice; exit still finishes it once, since the second entry
     * is already finishing.
     */
    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) it.remove();
        }
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
