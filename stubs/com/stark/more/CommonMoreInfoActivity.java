package com.stark.more;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the "more info" screen of the app framework library, which no registry serves: a
 * plain screen whose back closes it.
 */
public class CommonMoreInfoActivity extends FragmentActivity {
}
