/*
 * Checks the options menu that HomeScreen builds and what its items do. The share item's provider
 * must hold the very intent that AppUtils keeps, and the about, TTS settings and more-apps items
 * must open the expected dialog or start the expected intent. The built menu and the share model
 * are reached by reflection into framework internals: the window's panel state and
 * ActivityChooserModel. These tests therefore depend on those private names. Each test starts from
 * HomeScreenLauncher.start, so the engine has answered before any item is used.
 */
package de.norretro.insult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.Window;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The options menu that the window built through HomeScreen.onCreateOptionsMenu. */
    static Menu optionsMenu(Activity activity) {
        // Reflection reaches the window's internal record for the options panel, passing false as
        // the boolean; its menu field holds the Menu that onCreateOptionsMenu filled, and
        // StartTest reads the menu through this helper too.
        Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
                ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
        // Depends on the private field being named menu, so a rename inside the framework breaks
        // every caller of this helper.
        return ReflectionHelpers.getField(panel, "menu");
    }

    @Test
    public void shareItemCarriesTheStoreLink() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        Menu menu = optionsMenu(activity);

        // It must be the framework's android.widget ShareActionProvider, because the model below
        // is looked up through the android.widget ActivityChooserModel.
        assertTrue(menu.findItem(R.id.menu_item_share).getActionProvider() instanceof ShareActionProvider);
        // ActivityChooserModel.get returns the model kept for this context and history file name.
        // ShareActionProvider uses the default history file unless it is given another, so this is
        // the model its setShareIntent filled. That call registers a package monitor, which
        // ShadowPackageMonitor lets pass.
        Object model = ReflectionHelpers.callStaticMethod(Class.forName("android.widget.ActivityChooserModel"), "get",
                ClassParameter.from(Context.class, activity),
                ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent share = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        // assertSame, not assertEquals: the provider must hold the exact object that
        // getShareIntent returns, so changes made to that object are seen by the share item.
        assertSame(AppUtils.getInstance(activity).getShareIntent(), share);
        assertEquals("https://play.google.com/store/apps/details?id=de.norretro.insult",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The debug consume item is in the menu but hidden after a normal start.
        assertFalse(menu.findItem(R.id.debug_consume).isVisible());
    }

    @Test
    public void aboutShowsTheVersionSendsMailAndOpensMoreApps() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        shadowOf(activity).clickMenuItem(R.id.action_about);

        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutDialog);
        // The version line joins the version name 24, which AppUtilsTest also reads, with the
        // version code 240, as "v24 (240)".
        assertEquals("v24 (240)", ((TextView) about.findViewById(R.id.version_string)).getText().toString());
        about.findViewById(R.id.sendMail_button).performClick();
        // The mail button's started intent carries the mail intent in EXTRA_INTENT, as a chooser
        // does; the mail intent is typed message/rfc822 and goes to one fixed address.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        about.findViewById(R.id.moreApps_button).performClick();
        // Only the store search prefix is fixed here; the publisher after pub: is not checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void ttsSettingsStartTheInstallOnlyWhenSomethingTakesIt() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        shadowOf(activity).clickMenuItem(R.id.action_tts_settings);
        // With nothing registered for ACTION_INSTALL_TTS_DATA, the item only shows the no-TTS
        // toast and starts no activity.
        assertEquals(activity.getString(R.string.error_no_tts), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo engine = new ResolveInfo();
        engine.activityInfo = new ActivityInfo();
        engine.activityInfo.packageName = "com.example.tts";
        engine.activityInfo.name = "Install";
        // Registering any package for the install action is enough to make the same click start
        // it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA), engine);
        shadowOf(activity).clickMenuItem(R.id.action_tts_settings);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void moreAppsOpensTheStoreSearch() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        shadowOf(activity).clickMenuItem(R.id.more_apps);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Same target as the about dialog's more-apps button: a store search for the publisher.
        assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
    }
}
