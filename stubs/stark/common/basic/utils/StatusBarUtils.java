package stark.common.basic.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for the status bar helper of the app framework library, which no registry serves.
 */
public class StatusBarUtils {

    /**
     * Returns the height of the system status bar in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
