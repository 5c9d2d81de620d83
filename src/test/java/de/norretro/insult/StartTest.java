/*
 * Checks HomeScreen right after launch: it runs under UtteranceApp, counts one app open, starts
 * unpaid, logs a screen view and builds the options menu. The engine tests launch without the
 * engine's answer and then give it SUCCESS or ERROR through HomeScreenLauncher.initEngine,
 * checking which views appear or hide. The locale test sets the JVM default locale before each
 * launch and restores it in finally.
 */
package de.norretro.insult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRunsUnderTheAppCountsTheOpenAndStaysUnpaid() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        assertTrue(activity.getApplication() instanceof UtteranceApp);
        // The count is 1 for the single launch in this test, since launch clears AppUtils'
        // instance first.
        assertEquals(1, AppUtils.getInstance(activity).getAppOpenCounter());
        assertFalse(activity.bp.isPurchased("de.norretro.unlock"));
        // get(0): the screen view must be the first line logged under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("screenview"));
        assertNotNull(MenuTest.optionsMenu(activity).findItem(R.id.menu_item_share));
    }

    @Test
    public void engineInitSuccessShowsTheSpeakButton() throws Exception {
        HomeScreen activity = HomeScreenLauncher.launch().get();
        // The speak button stays hidden until the engine answers.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.speak_button).getVisibility());

        HomeScreenLauncher.initEngine(TextToSpeech.SUCCESS);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.speak_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noTTS).getVisibility());
        // With the language available, success starts no install activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void engineInitFailureShowsNoTtsAndHidesTheNameField() throws Exception {
        HomeScreen activity = HomeScreenLauncher.launch().get();

        HomeScreenLauncher.initEngine(TextToSpeech.ERROR);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.noTTS).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.name_field).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.call_to_action).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.speak_button).getVisibility());
    }

    @Test
    public void languageFollowsTheDefaultLocale() throws Exception {
        // Each pair holds a default locale and the expected engine language: Germany gives German,
        // France gives French, and Italy falls back to English.
        Locale[][] cases = {{Locale.GERMANY, Locale.GERMAN}, {Locale.FRANCE, Locale.FRENCH},
                {Locale.ITALY, Locale.ENGLISH}};
        Locale before = Locale.getDefault();
        try {
            for (Locale[] c : cases) {
                Locale.setDefault(c[0]);
                HomeScreenLauncher.launch();
                // initEngine makes the default locale's language available, Italian included, yet
                // Italy still gets English, so the choice is not only what the engine offers.
                TextToSpeech tts = HomeScreenLauncher.initEngine(TextToSpeech.SUCCESS);
                assertEquals(c[1], shadowOf(tts).getCurrentLanguage());
            }
        } finally {
            // Locale.setDefault applies to the whole JVM, so without this reset the last case's
            // locale would carry into later tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void missingLanguageDataStartsTheInstall() throws Exception {
        HomeScreen activity = HomeScreenLauncher.launch().get();

        // no language is available on this engine
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
                .onInit(TextToSpeech.SUCCESS);

        // When no language data is available, a SUCCESS answer still makes the app start the TTS
        // data install itself.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
