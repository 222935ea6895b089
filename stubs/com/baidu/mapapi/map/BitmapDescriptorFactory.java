// Stand-in for the map SDK's BitmapDescriptorFactory: a descriptor is the image resource it names.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }

    public static class BitmapDescriptor {
        public final int resId;

        BitmapDescriptor(int resId) {
            this.resId = resId;
        }
    }
}
