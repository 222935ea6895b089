// Stand-in for the string hider that the app's strings go through: it decodes nothing and returns the
// bytes it is given as they stand, so every hidden string reads as it is stored (here empty).
package com.android.lib.string.decrypt;

import java.nio.charset.StandardCharsets;

public class HexDecryptUtils {
    public static String decrypt(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String 역번형번지지지(byte[] data, int key) {
        return decrypt(data, key);
    }
}
