package com.blankj.utilcode.util;

import android.view.View;

/**
 * Stand-in for the title-bar click listener under the obfuscated name the app was built against,
 * which no registry serves.
 */
public interface q {
    void onLeftClick(View v);

    void onRightClick(View v);

    void onTitleClick(View v);
}
