package com.wb.wbpoi3;

public final class Manifest {
    public static final class permission {
        /**
         * Name of the app's custom permission for JPush messages.
         */
        public static final String JPUSH_MESSAGE="com.wb.wbpoi3.permission.JPUSH_MESSAGE";
    }
}
