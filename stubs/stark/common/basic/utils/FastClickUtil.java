package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Stand-in for the click guard of the app framework library, which no registry serves: a call within
 * 500 ms of the last accepted (false) call counts as a fast click.
 */
public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static boolean clicked;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
