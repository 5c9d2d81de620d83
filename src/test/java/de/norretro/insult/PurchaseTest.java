/*
 * Tests the unlock purchase from HomeScreen. The buy button opens BuyDialog, and its purchase
 * button closes the dialog and logs the purchase request. Nothing here answers that request, so
 * the product stays unpaid and the button stays. The second test calls onProductPurchased
 * directly, as a billing callback would. It then checks that speaking leaves the free range and
 * cycles through every phrase once before repeating.
 */
package de.norretro.insult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void buyAsksForTheUnlockAndStaysUnpaid() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        // Speaking one phrase first brings the screen to the state in which SpeakTest finds the
        // buy button visible.
        SpeakTest.phrases(activity, 1);

        activity.findViewById(R.id.buy_more_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BuyDialog);
        dialog.findViewById(R.id.in_app_purchase_button).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("de.norretro").stream()
                .anyMatch(log -> log.msg.equals("Purchasing: de.norretro.unlock")));
        // isPurchased is read from the activity's billing field bp, which only a real billing
        // answer would change.
        assertFalse(activity.bp.isPurchased("de.norretro.unlock"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_more_button).getVisibility());
        assertNotEquals(activity.getString(R.string.buy_more_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlockMovesPastTheFreePhrasesAndRotatesTheWholeList() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        int free = activity.getResources().getInteger(R.integer.free_utterances);
        int all = activity.getResources().getStringArray(R.array.utterances).length;
        List<String> freePhrases = SpeakTest.phrases(activity, free);

        // The callback is called directly, with null as its details argument, as if billing had
        // confirmed the unlock.
        activity.onProductPurchased("de.norretro.unlock", null);

        assertEquals(activity.getString(R.string.buy_more_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buy_more_button).getVisibility());
        // Besides the toast and the hidden button, the purchase must also be reported to Firebase
        // Analytics as an ecommerce_purchase event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("ecommerce_purchase")));
        // All + 1 phrases are spoken: the first all must differ from each other and the next must
        // repeat the first, so the index wraps at the end of the whole list. With 10 phrases,
        // spoken phrases 0 to 9 are distinct and phrase 10 equals phrase 0.
        List<String> phrases = SpeakTest.phrases(activity, all + 1);
        // The first phrase after the unlock is none of the free ones, so the index moves past the
        // free range.
        assertFalse(freePhrases.contains(phrases.get(0)));
        assertEquals(all, new HashSet<String>(phrases.subList(0, all)).size());
        assertEquals(phrases.get(0), phrases.get(all));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buy_more_button).getVisibility());
    }
}
