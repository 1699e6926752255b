package com.blankj.utilcode.util;

import android.app.Application;

import java.util.Collection;

/**
 * Stand-in for helpers of the AndroidUtilCode library under the obfuscated name the app was built
 * against, which no registry serves.
 */
public class h {

    public static boolean G(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns the current Application. Utils.getApp() keeps the first one it sees, which goes stale
     * when a new Application is made (as in every Robolectric test), so this asks the framework.
     */
    public static Application o() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Utils.getApp();
        }
    }
}
