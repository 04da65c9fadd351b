/*
 * Holds one custom permission name under a nested permission class, mirroring the platform
 * Manifest layout.
 */
package com.soldato.mathcalculate;

public final class Manifest {
    public static final class permission {
        /**
         * 穿山甲SDK的内部权限
         */
        public static final String TT_PANGOLIN = "com.soldato.mathcalculate.openadsdk.permission.TT_PANGOLIN";
    }
}
