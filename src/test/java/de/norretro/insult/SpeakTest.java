/*
 * Tests the speak flow on HomeScreen. A name typed into the field is trimmed and joined with a
 * phrase as "name, phrase". That text is spoken and also written to recording.wav in the files
 * directory. The speak button is given back only on the engine's done or error callback. The
 * helpers tapSpeak, engineDone and phrases act as the user and the engine, and PurchaseTest reuses
 * them. The remaining tests cover free-phrase rotation, a blank name, a low-volume warning,
 * sharing the text or the recording, and the store link shown when the engine fails.
 */
package de.norretro.insult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeakTest {

    /** Types the name and taps speak; returns what was spoken, or null. */
    static String tapSpeak(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.name_field)).setText(name);
        // The click handler runs synchronously, so the shadow already holds the text. It is the
        // engine's last text ever spoken, so null proves a refusal only when nothing was spoken
        // before, as in the blank-name test.
        activity.findViewById(R.id.speak_button).performClick();
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** The engine reports the file written, as a real one does after the click. */
    static void engineDone() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The file's text is passed as the utterance id. Idling the main looper then runs what
        // HomeScreen's listener posted, such as showing the speak button again.
        shadowOf(tts).getUtteranceProgressListener().onDone(shadowOf(tts).getLastSynthesizeToFileText());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Speaks for the name n times and returns the phrases, the name taken off. */
    static List<String> phrases(Activity activity, int n) {
        List<String> phrases = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            // tapSpeak returns "Kim, phrase", and cutting the five characters of "Kim, " leaves
            // the phrase alone.
            phrases.add(tapSpeak(activity, "Kim").substring("Kim, ".length()));
            // Every tap is followed by the engine's completion before the next tap, as on a
            // device.
            engineDone();
        }
        return phrases;
    }

    @Test
    public void speakSaysTheNameAndAPhraseAndWritesTheFile() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        // The spaces around the name are trimmed, so " Alex " is spoken as "Alex, " followed by a
        // phrase.
        String spoken = tapSpeak(activity, " Alex ");

        assertTrue(spoken.startsWith("Alex, ") && spoken.length() > "Alex, ".length());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The text written to the file is the same text that was spoken.
        assertEquals(spoken, shadowOf(tts).getLastSynthesizeToFileText());
        File wav = new File(activity.getFilesDir(), "recording.wav");
        assertEquals(wav.getPath(), shadowOf(tts).getLastSynthesizeToFile().getPath());
        // The button stays hidden while synthesis runs, until onDone or onError arrives.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.speak_button).getVisibility());

        engineDone();

        assertEquals(spoken, ((TextView) activity.findViewById(R.id.last_utterance_textview)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_utterance_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speak_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_more_button).getVisibility());

        // a failed synthesis gives the speak button back as well
        tapSpeak(activity, "Alex");
        shadowOf(tts).getUtteranceProgressListener().onError(shadowOf(tts).getLastSynthesizeToFileText(), TextToSpeech.ERROR_SYNTHESIS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speak_button).getVisibility());
    }

    @Test
    public void unpaidPhrasesRotateThroughTheFreeOnesAndWrap() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        int free = activity.getResources().getInteger(R.integer.free_utterances);
        assertTrue(free < activity.getResources().getStringArray(R.array.utterances).length);
        // a saved index outside the free range falls back to a random one
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("utteranceIndex", 99).commit();

        // Free + 1 taps: the first free phrases must all differ and the next one must equal the
        // first, so the unpaid index wraps inside the free range. With 3 free phrases, taps 0 to 2
        // are distinct and tap 3 repeats tap 0.
        List<String> phrases = phrases(activity, free + 1);

        assertEquals(free, new HashSet<String>(phrases.subList(0, free)).size());
        assertEquals(phrases.get(0), phrases.get(free));
    }

    @Test
    public void emptyNameIsRefusedAndLowVolumeOnlyWarned() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();

        // Two spaces trim to an empty name, so nothing is spoken, a toast explains why and no
        // recording is written.
        assertNull(tapSpeak(activity, "  "));
        assertEquals(activity.getString(R.string.error_no_name), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), "recording.wav").exists());

        // A music stream volume of 3 counts as low here; the phrase is still spoken, and a warning
        // toast comes with it.
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertTrue(tapSpeak(activity, "Alex").startsWith("Alex, "));
        assertEquals(activity.getString(R.string.error_low_volume), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTextSendsTheSpokenText() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        String spoken = tapSpeak(activity, "Alex");
        engineDone();

        activity.findViewById(R.id.share_text_button).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.send_intent_chooser), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // EXTRA_TEXT carries the whole spoken line, the name included, and not just the phrase.
        assertEquals(spoken, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_text_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareAudioHandsOnAUriThatReadsTheRecording() throws Exception {
        HomeScreen activity = HomeScreenLauncher.start();
        tapSpeak(activity, "Alex");
        engineDone();

        activity.findViewById(R.id.share_audio_button).performClick();

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("audio/wav", send.getType());
        // The read grant lets the receiving app open the content URI without any other permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile builds
        // the path from the file's place below the files directory.
        assertEquals("de.norretro.insult.provider", uri.getAuthority());
        byte[] expected = Files.readAllBytes(new File(activity.getFilesDir(), "recording.wav").toPath());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must return exactly the bytes of recording.wav,
            // which shows that the URI leads back to that file.
            assertArrayEquals(expected, in.readAllBytes());
        }
    }

    @Test
    public void installTtsOpensTheEnginesStorePage() throws Exception {
        HomeScreen activity = HomeScreenLauncher.launch().get();
        // The launch is used without start so that the engine can answer ERROR, which puts the
        // install button on screen.
        HomeScreenLauncher.initEngine(TextToSpeech.ERROR);

        activity.findViewById(R.id.installTTS).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is the store page of Google's speech engine package.
        assertEquals("market://details?id=com.google.android.tts", intent.getDataString());
    }
}
