package de.norretro.insult;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The start: launches HomeScreen as the launcher would, plays the TTS engine's part and writes a
 * PNG of the window to target/. Run by the README's start command; the tests start the app
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenLauncher {

    /** Starts the app as a new process would, without the engine's answer. */
    static ActivityController<? extends HomeScreen> launch() throws ClassNotFoundException {
        // Each launch drops the AppUtils singleton but keeps stored preferences, so repeated
        // launches add up opens as restarts would.
        ReflectionHelpers.setStaticField(AppUtils.class, "ourInstance", null);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, so whatever activity is declared
        // there is what starts.
        Class<? extends HomeScreen> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(HomeScreen.class);
        return Robolectric.buildActivity(launcher, intent).create().start().resume().visible();
    }

    /** The engine's answer to HomeScreen's TextToSpeech, the default language available. */
    static TextToSpeech initEngine(int status) {
        // Only the language part is marked available, for example de for Locale.GERMANY.
        ShadowTextToSpeech.addLanguageAvailability(new Locale(Locale.getDefault().getLanguage()));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(status);
        // Runs what onInit posted to the main thread before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    /**
     * A launch plus a successful engine start, which most tests begin from.
     */
    static HomeScreen start() throws ClassNotFoundException {
        HomeScreen activity = launch().get();
        initEngine(TextToSpeech.SUCCESS);
        return activity;
    }

    @Test
    public void run() throws Exception {
        View window = start().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png.getAbsolutePath());
    }
}
