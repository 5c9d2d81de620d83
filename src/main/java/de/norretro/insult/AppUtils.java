package de.norretro.insult;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Debug;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Process-wide helper for store links, sharing, feedback mail, analytics events and persisted
 * preferences, created once through getInstance.
 */
public class AppUtils extends UtteranceApp {
    private static final String APP_OPEN_COUNTER = "appOpenCounter";
    private static AppUtils ourInstance;

    private static Context mContext;
    private String mPackageName;
    private String mAppName;
    private Intent mShareIntent;
    private SharedPreferences mSharedPreferences;

    private AppUtils(Context context) {
        mContext = context;
        mPackageName = mContext.getPackageName();
        mAppName = mContext.getResources().getString(R.string.app_name);
        mShareIntent = new Intent();
        mShareIntent.setAction(Intent.ACTION_SEND);
        mShareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mPackageName);
        mShareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_text));
        mShareIntent.setType("text/plain");

        // The preference file is named after the localized app name, so a different string
        // resource selects a different file.
        mSharedPreferences = mContext.getSharedPreferences(mAppName, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized, so concurrent first calls can build two instances. Only the first caller's
     * context is kept.
     */
    public static AppUtils getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new AppUtils(context);
        }
        return ourInstance;
    }

    /**
     * Triggers an intent to open google play in order to rate the app.
     */
    public void rateApp(String label) {
        sendAnalyticsEvent("UX", "rateApp", label);
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
        rateAppIntent.setData(Uri.parse("market://details?id=" + mPackageName));
        try {
            mContext.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Log.i(mContext.getPackageName(), "Google not installed");
        }
    }

    /**
     * Triggers a send intent, to which the user is supposed to (share) the app with his friends.
     */
    public void shareApp(String label) {
        sendAnalyticsEvent("UX", "shareApp", label);
        // The chooser intent gets no FLAG_ACTIVITY_NEW_TASK, so a non-Activity context here can
        // fail to start it.
        mContext.startActivity(Intent.createChooser(mShareIntent, mContext.getString(R.string.send_intent_chooser)));
    }

    /**
     * Opens my website.
     */
    public void openWebsite() {
        sendAnalyticsEvent("UX", "Goto Website", null);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer-site.example"));
        mContext.startActivity(intent);
    }

    /**
     * Opens google play to display all my apps.
     */
    public void moreApps(String label) {
        sendAnalyticsEvent("UX", "moreApps", label);


        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
        moreAppsIntent.setData(Uri.parse("market://search?q=pub:\"Sample+Developer\""));
        try {
            mContext.startActivity(moreAppsIntent);
        } catch (ActivityNotFoundException e) {
            sendAnalyticsEvent("ERROR", "Google play not installed", null);
        }
    }

    /**
     * Share this application to facebook (if fb is installed, use it.
     * If not, trigger browser)
     */
    public void shareToFacebook() {
        sendAnalyticsEvent("UX", "Share to Facebook", null);
        String appPlayStoreURL = "https://play.google.com/store/apps/details?id=" + mPackageName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, appPlayStoreURL);
        Intent fbIntent = null;

        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(shareIntent, 0);
        Boolean foundApp = false;

        for (ResolveInfo info : matches) {
            // Only the first matching activity is used. The prefix check also accepts any package
            // whose name begins with it.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                foundApp = true;
                break;
            }
        }
        if (foundApp) {
            fbIntent = shareIntent;
        } else {
            // Fallback used when no Facebook activity can take the share intent. The store URL is
            // appended without encoding.
            String url = "https://www.facebook.com/sharer/sharer.php?u=" + appPlayStoreURL;
            fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        // Unlike rateApp, this has no catch, so a missing handler for the fallback throws
        // ActivityNotFoundException.
        mContext.startActivity(fbIntent);
    }


    /**
     * Triggers an install intent for the passed package name.
     */
    public void installApp(String packageName) {
        // Records the action as rateApp, so installs and ratings are counted together in
        // analytics.
        sendAnalyticsEvent("UX", "rateApp", null);
        Intent installAppIntent = new Intent(Intent.ACTION_VIEW);
        installAppIntent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            mContext.startActivity(installAppIntent);
        } catch (ActivityNotFoundException e) {
            Log.i(mContext.getPackageName(), "Google not installed");
        }
    }

    /**
     * Sends an information mail to me.
     */
    public void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + mAppName);
        // Needed when mContext is not an Activity, since starting an activity from such a context
        // requires a new task.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(emailIntent, mContext.getString(R.string.send_intent_chooser)));
    }

    /**
     * Shows the about dialog.
     *
     * @param activity The current activity
     */
    public void showAbout(Activity activity) {
        sendAnalyticsEvent("UX", "aboutScreen", null);
        Dialog d = new AboutDialog(activity);
        d.show();
    }

    /**
     * Wrapper for sending Google Analytics Events
     */
    public void sendAnalyticsEvent(String category, String action, String label) {
        // A null label is passed through as is, which several callers rely on.
        getSynchronizedTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public Intent getShareIntent() {
        return mShareIntent;
    }

    /**
     * Checks if the app with the passed package name is installed on the device.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = mContext.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Opens the shared pref and increments our app open counter.
     */
    public int incrementAppOpenCounter() {
        // A missing counter reads as 1, so the first call stores 2 and returns 1. The return value
        // is the count before this launch's increment.
        int appOpenCounter = mSharedPreferences.getInt(APP_OPEN_COUNTER, 1);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(APP_OPEN_COUNTER, ++appOpenCounter);
        // commit writes synchronously and blocks the calling thread until the preference file is
        // saved.
        editor.commit();
        Log.i(mAppName, "App has been opened " + --appOpenCounter + " times");
        return appOpenCounter;
    }

    /**
     * Returns the number of app launches
     */
    public int getAppOpenCounter() {
        // The stored value runs one ahead of the launches (see incrementAppOpenCounter), so one is
        // taken off: the last value incrementAppOpenCounter returned, or 0 before the first launch.
        return mSharedPreferences.getInt(APP_OPEN_COUNTER, 1) - 1;
    }

    /**
     * Get a string sharedPreference value
     */
    public String getSharedPrefString(String name) {
        return mSharedPreferences.getString(name, null);
    }

    /**
     * Persist a string as sharedPreference
     */
    public void setSharedPrefString(String name, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * Returns the versionName attribute of the manifest
     * @return versionName
     */
    public String getVersionName() {
        // Returns an empty string if the package lookup fails.
        String versionName = "";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(mContext.getPackageName(), e.getMessage());
        }
        return versionName;
    }

    /**
     * Writes the current heap allocation to log
     */
    public static void logHeap() {
        // Native sizes are divided as doubles, so fractions survive, e.g. 1572864 bytes gives 1.50
        // MB.
        Double allocated = new Double(Debug.getNativeHeapAllocatedSize())/1048576.0;
        Double available = new Double(Debug.getNativeHeapSize())/1048576.0;
        Double free = new Double(Debug.getNativeHeapFreeSize())/1048576.0;
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);


        // The JVM sizes are divided as doubles too, so 1.9 MB logs as 1.90.
        Double jvmAllocated = new Double(Runtime.getRuntime().totalMemory() / (1024.0 * 1024));
        Double jvmAvailable = new Double(Runtime.getRuntime().maxMemory() / (1024.0 * 1024));
        Double jvmFree = new Double(Runtime.getRuntime().freeMemory() / (1024.0 * 1024));

        Log.d("HeapLogging", "debug. =================================");
        Log.d("HeapLogging", "debug.heap native: allocated " + df.format(allocated) + "MB of " + df.format(available) + "MB (" + df.format(free) + "MB free)");
        Log.d("HeapLogging", "debug.memory: allocated: " + df.format(jvmAllocated) + "MB of " + df.format(jvmAvailable) + "MB (" + df.format(jvmFree) + "MB free)");
    }
}
