// Stand-in for MMKV, whose native library loads on Android devices only: its start-up, keeping the context.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static Context context;

    /**
     * Returns nothing in this stub, while MMKV's initialize returns the root directory it stores
     * its files in.
     */
    public static void initialize(Context context) {
        MMKV.context = context;
    }
}
