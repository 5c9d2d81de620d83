/*
 * Launches HomeScreen three times in one test, standing for three app opens, and expects the
 * rate-or-share dialog only after the third. Each launch clears AppUtils' singleton, so the open
 * count is kept outside that object. The dialog's items are then clicked in turn: the first opens
 * the app's store page and the second opens a chooser around AppUtils' share intent.
 */
package de.norretro.insult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NagDialogTest {

    @Test
    public void thirdStartNagsToRateOrShare() throws Exception {
        HomeScreenLauncher.launch();
        HomeScreenLauncher.launch();
        // Idling the main looper runs anything the launches posted, so a dialog queued by the
        // second open would already show here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        HomeScreen third = HomeScreenLauncher.launch().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog nag = ShadowAlertDialog.getLatestAlertDialog();
        String[] titles = third.getResources().getStringArray(R.array.nag_titles);
        assertTrue(Arrays.asList(titles).contains(shadowOf(nag).getTitle().toString()));
        String[] actions = third.getResources().getStringArray(R.array.nag_dialog_actions);
        assertArrayEquals(actions, Arrays.stream(shadowOf(nag).getItems()).map(CharSequence::toString).toArray());
        // Item 0 opens the store page and item 1 opens the chooser; both labels were compared with
        // nag_dialog_actions above.
        shadowOf(nag).clickOnItem(0);
        assertEquals("market://details?id=de.norretro.insult", shadowOf(third).getNextStartedActivity().getDataString());
        shadowOf(nag).clickOnItem(1);
        Intent chooser = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(AppUtils.getInstance(third).getShareIntent(), chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
    }
}
