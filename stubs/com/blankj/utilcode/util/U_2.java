package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * Stand-in for the toast helper of the AndroidUtilCode library under the obfuscated name the app was
 * built against, which no registry serves: shows a short toast on the application.
 */
public class U_2 {

    public static void a(int resId) {
        b(h.o().getString(resId));
    }

    public static void b(String text) {
        Toast.makeText(h.o(), text, Toast.LENGTH_SHORT).show();
    }
}
