package com.blankj.utilcode.util;

import java.util.List;

/**
 * Stand-in for the permission utility of the AndroidUtilCode library under the obfuscated name the
 * app was built against, which no registry serves: holds the current request and its permissions.
 */
public class u_2 {

    /** The current request, null until one is made. */
    public static u_2 j;
    /** The permissions to ask for. */
    public List<String> f_3;

    public u_2(List<String> permissions) {
        this.f_3 = permissions;
        j = this;
    }
}
