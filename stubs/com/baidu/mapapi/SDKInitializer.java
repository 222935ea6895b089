// Stand-in for the map SDK's start-up: keeps the consent, context and coordinate type it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean agreePrivacy;
    public static Context context;
    public static CoordType coordType;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        // Only keeps the context; the real call starts the SDK.
        SDKInitializer.context = context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
