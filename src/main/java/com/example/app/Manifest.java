/*
 * Holds two custom permission name strings as constants.
 */
package com.example.app;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.jy.gtcjr.vivo.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.jy.gtcjr.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
