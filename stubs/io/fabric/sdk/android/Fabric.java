// Stand-in for Fabric's SDK start-up (not served here): logs the kits it is handed, starts nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    /**
     * New each call; Fabric keeps one singleton.
     */
    public static Fabric with(Context context, Object... kits) {
        Log.i("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }
}
