/*
 * Holds one custom permission name string, prefixed with the app package.
 */
package com.velririx.sxm.tjy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.velririx.sxm.tjy.permission.JPUSH_MESSAGE";
    }
}
