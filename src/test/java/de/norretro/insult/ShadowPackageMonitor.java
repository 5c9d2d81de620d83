package de.norretro.insult;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's gap: ShareActionProvider.setShareIntent registers a package monitor, which
 * Robolectric at SDK 35 can't. There are no other packages to watch here, so nothing is done.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
    /**
     * Both bodies stay empty together: unregister has nothing to undo, because register kept
     * nothing.
     */
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }

    @Implementation
    protected void unregister() {
    }
}
