package com.blankj.utilcode.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for the fragment helper of the AndroidUtilCode library under the obfuscated name the app
 * was built against, which no registry serves. Type 1 adds each dest fragment as its arguments say
 * ("args_id", "args_tag", "args_is_hide", "args_is_add_stack"); type 8 shows src and hides the other
 * dest fragments. All in one transaction.
 */
public class j_2 {

    public static void a(int type, FragmentManager fm, Fragment src, Fragment... dest) {
        FragmentTransaction ft = fm.beginTransaction();
        if (type == 1) {
            for (Fragment fragment : dest) {
                Bundle args = fragment.getArguments();
                String tag = args.getString("args_tag");
                ft.add(args.getInt("args_id"), fragment, tag);
                if (args.getBoolean("args_is_hide")) {
                    ft.hide(fragment);
                }
                if (args.getBoolean("args_is_add_stack")) {
                    ft.addToBackStack(tag);
                }
            }
        } else if (type == 8) {
            ft.show(src);
            for (Fragment fragment : dest) {
                if (fragment != src) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }
}
