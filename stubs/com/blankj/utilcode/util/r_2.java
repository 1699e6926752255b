package com.blankj.utilcode.util;

/**
 * Stand-in for the permission-request delegate of the AndroidUtilCode permission utility under the
 * obfuscated name the app was built against, which no registry serves. The app only creates it.
 */
public class r_2 {

    public r_2() {
    }
}
