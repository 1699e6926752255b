package com.blankj.utilcode.util;

/**
 * Stand-in for the file helper of the AndroidUtilCode library under the obfuscated name the app was
 * built against, which no registry serves: hands on to the real FileUtils.
 */
public class i {

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }
}
