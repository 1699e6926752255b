package helper;

import android.widget.TextView;

/**
 * Writes a selection count between a prefix and a suffix, e.g. "Select all (" 3 ")".
 */
public class SelectCountText {

    public static void setCountText(String prefix, int count, String suffix, TextView view) {
        view.setText(prefix + count + suffix);
    }
}
