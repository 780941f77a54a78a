package com.talronia.helpers;

import android.os.Build;

/**
 * Android version checks.
 */
public class AndroidVersionHelper {

    /** True on versions after Lollipop, or from Lollipop on when inclusive. */
    public static boolean isPostLollipop(boolean inclusive) {
        // inclusive decides whether Lollipop itself counts.
        return inclusive ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                : Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }
}
