/*
 * Checks the smaller AppUtils calls on a HomeScreen started through HomeScreenLauncher, then
 * Facebook sharing, where the shadow package manager decides whether a Facebook app resolves the
 * send intent. AppUtils is fetched through getInstance for the activity. Started intents are read
 * back from the activity's shadow in start order, so each assertion has to follow the call that
 * started its intent.
 */
package de.norretro.insult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void otherCallsOpenPagesKeepPreferencesAndReport() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        AppUtils utils = AppUtils.getInstance(activity);

        utils.openWebsite();
        assertEquals("http://www.developer-site.example", shadowOf(activity).getNextStartedActivity().getDataString());
        utils.installApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        utils.setSharedPrefString("favourite", "Kim");
        // Clearing the static instance makes the next getInstance build a new object, so the read
        // below goes through an object other than the one that stored the value.
        ReflectionHelpers.setStaticField(AppUtils.class, "ourInstance", null);
        assertEquals("Kim", AppUtils.getInstance(activity).getSharedPrefString("favourite"));
        assertEquals("24", utils.getVersionName());
        AppUtils.logHeap();
        // logHeap is static and needs no instance; only the presence of some line under that tag
        // is checked.
        assertFalse(ShadowLog.getLogsForTag("HeapLogging").isEmpty());
    }

    @Test
    public void shareToFacebookUsesTheAppElseTheBrowser() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        String storeLink = "https://play.google.com/store/apps/details?id=de.norretro.insult";

        // Nothing resolves a send intent yet, so the share falls back to a view of the sharer
        // page, with the store link appended as it is, unencoded.
        AppUtils.getInstance(activity).shareToFacebook();
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + storeLink,
                shadowOf(activity).getNextStartedActivity().getDataString());

        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "Share";
        // Once a Facebook package resolves ACTION_SEND of text/plain, the same call targets that
        // package directly and carries the store link as plain text.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        AppUtils.getInstance(activity).shareToFacebook();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(storeLink, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
