package com.wb.wbpoi3;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name, kept equal to the one the manifest declares.
         */
        public static final String JPUSH_MESSAGE="com.wb.wbpoi3.permission.JPUSH_MESSAGE";
    }
}
