// Stand-in for the location SDK's LocationClient (a device service): keeps the privacy consent it is given.
package com.baidu.location;

public class LocationClient {
    public static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
