/*
 * Drives the one screen of a text-to-speech app. The user types a name, a phrase is picked from a
 * string array, and the engine both speaks "name, phrase" and writes it to a WAV file that the
 * share buttons can send on. onCreate wires up the speech engine, click handlers, analytics and a
 * billing processor. onInit fades in the speak button once the engine is ready, and
 * myProgressListener restores the buttons when synthesis ends. Without the unlock, only the first
 * mFreeUtterances phrases are used, and a purchase moves the saved phrase index past them. That
 * index lives in this activity's private preferences, so the sequence continues across launches.
 */
package de.norretro.insult;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HomeScreen extends Activity implements View.OnClickListener,
        TextToSpeech.OnInitListener, BillingProcessor.IBillingHandler {

    private static final String TAG = "de.norretro";
    private TextToSpeech mTts;
    /**
     * Absolute path of the WAV that speakButtonClicked writes. shareButtonClicked rebuilds the
     * same path from getFilesDir() and recording.wav, so both must change together.
     */
    private String mFileName;
    private ShareActionProvider mShareActionProvider;
    /**
     * Preferences key for the index of the next phrase to use; getUtterance writes it after each
     * pick and onProductPurchased writes it after a purchase.
     */
    private static final String UTTERANCE_INDEX = "utteranceIndex";
    /**
     * Number of leading phrases usable without the unlock, read from a resource. A value of 0 or
     * less lifts the limit in getUtterance and keeps the buy button from being faded in by onDone.
     */
    private int mFreeUtterances;
    private String mAppName;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String productId;
    /**
     * Set from the billing processor in onCreate and to true in onProductPurchased; it decides the
     * phrase limit and whether the buy button returns.
     */
    private boolean mUnlockPurchased = false;

    BillingProcessor bp;

    private AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_home_secreen);
        // The engine starts asynchronously and reports back through onInit on this activity, which
        // is where the speak button gets faded in.
        mTts = new TextToSpeech(HomeScreen.this, this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAppName = getResources().getString(R.string.ga_app_name);
        mFreeUtterances = getResources().getInteger(R.integer.free_utterances);
        // Configure Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFileName = getFilesDir().getPath() + "/recording.wav";
        findViewById(R.id.speak_button).setOnClickListener(this);
        findViewById(R.id.buy_more_button).setOnClickListener(this);
        findViewById(R.id.share_text_button).setOnClickListener(this);
        findViewById(R.id.share_audio_button).setOnClickListener(this);
        findViewById(R.id.installTTS).setOnClickListener(this);
        // Increment App Open Counter
        int opencount = AppUtils.getInstance(this).incrementAppOpenCounter();
        // Every third app open => Show us Some Love
        if (((opencount % 3) == 0)) {
            // Launch Nag Dialog!
            DialogFragment dialog = new NagDialog();
            // Example: open counts 3, 6 and 9 show the dialog, while 4 and 5 do not.
            dialog.show(getFragmentManager(), "dialog");
        } // if open count % 3 == 0

        // Configure Billing
        productId = "de.norretro.unlock";
        // Joins six string resources in order into the key string passed to BillingProcessor as
        // its second argument; changing their order or content changes the key.
        String LK = getText(R.string.KEY1).toString() + getText(R.string.KEY2).toString() + getText(R.string.KEY3).toString() + getText(R.string.KEY4).toString() + getText(R.string.KEY5).toString() + getText(R.string.KEY6).toString();
        bp = new BillingProcessor(getApplicationContext(), LK,(BillingProcessor.IBillingHandler) this);
        // Reads ownership of the unlock product at startup, so getUtterance can apply the phrase
        // limit before any purchase callback arrives.
        mUnlockPurchased = bp.isPurchased(productId);
    } // onCreate()


    /**
     * Billing callback for a completed purchase. It sets the unlock flag, hides the buy button and
     * saves mFreeUtterances as the phrase index, so the next getUtterance call starts with the
     * first phrase beyond the free ones. Example: with 5 free phrases the index becomes 5, so the
     * sixth phrase is spoken next.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        mUnlockPurchased = true;
        showToast(getResources().getString(R.string.buy_more_success));
        // A) Send Analytics Event
        int appOpens = AppUtils.getInstance(HomeScreen.this).getAppOpenCounter();
        AppUtils.getInstance(getParent()).sendAnalyticsEvent("purchase",mAppName,Integer.toString(appOpens));
        // Log Purchase Event in Answers
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putCustomAttribute("AppOpens", appOpens));
        // Hide the buy more button
        findViewById(R.id.buy_more_button).setVisibility(View.INVISIBLE);
        // Move the Utterance Counter past the free ones
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(UTTERANCE_INDEX, mFreeUtterances);
        editor.commit();
        Bundle bundle = new Bundle();
        bundle.putInt("app_opens", appOpens);
        mFirebaseAnalytics.logEvent( FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle );

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
    @Override
    public void onBillingInitialized() {
        Log.d(TAG, "onBillingInitialized" );
    }

    /**
     * Only logs the products and subscriptions the processor reports as owned; mUnlockPurchased is
     * not changed here.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        Log.d(TAG, "onPurchaseHistoryRestored");
        for(String sku : bp.listOwnedProducts()) {
                Log.i(TAG, "Owned Managed Product: " + sku);
        }
        for(String sku : bp.listOwnedSubscriptions())
            Log.i(TAG, "Owned Subscription: " + sku);
    }

    // Show a toast with a message.
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void buy() {
        Log.i(TAG, "Purchasing: " + productId);
        bp.purchase(this, productId);
    }
    /**
     * Within this class it is reached only through the debug_consume menu item, which
     * onCreateOptionsMenu hides.
     */
    public void consume() {
        Log.i(TAG, "Consuming: " + productId);
        bp.consumePurchase(productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees each result first; only results it does not handle reach the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Get tracker.
        Tracker t = ((UtteranceApp)this.getApplication()).getSynchronizedTracker();
        t.setScreenName(mAppName);
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onInit(int status) {
        // German or French is chosen when the device language is de or fr, and English otherwise;
        // a device set to Spanish, for example, gets English speech.
        if (status == TextToSpeech.SUCCESS ) { // Init went Well
            String userLanguage = Locale.getDefault().getLanguage();
            int result;
            if (userLanguage.equals("de")) {
                result = mTts.setLanguage(Locale.GERMAN);
            } else if (userLanguage.equals("fr")){
                result = mTts.setLanguage(Locale.FRENCH);
            } else {
                result = mTts.setLanguage(Locale.ENGLISH);
            }
            // Check if Language data available
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Intent installTTS = new Intent();
                installTTS.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTS);
            }
            // Activate speak button
            fadeInOut(findViewById(R.id.speak_button),View.VISIBLE);
            // Touch the TTS to keep it running in background
            mTts.playSilence(5, TextToSpeech.QUEUE_FLUSH, null);
        } else { // Init went wrong
            // On failed initialisation the name field and prompt are hidden and the no-TTS notice
            // is shown; this path never fades in the speak button.
            findViewById(R.id.noTTS).setVisibility(View.VISIBLE);
            findViewById(R.id.name_field).setVisibility(View.INVISIBLE);
            findViewById(R.id.call_to_action).setVisibility(View.INVISIBLE);
        }
    } // onInit(int status)

    @Override
    public void onClick(View v) {
        // Of the views registered in onCreate, only the two share buttons reach the default
        // branch, and shareButtonClicked tells them apart again by id.
        switch (v.getId()) {
            case R.id.speak_button:
                speakButtonClicked();
                break;
            case R.id.buy_more_button:
                startBuyActivity();
                break;
            case R.id.installTTS:
                installTTS();
                break;
            default:
                shareButtonClicked(v);
        } // Switch(v.getId())
    } // onClick(View v)

    private void installTTS() {
        AppUtils.getInstance(this).installApp("com.google.android.tts");
    }


    private void shareButtonClicked(View v) {
        Intent shareIntent = new Intent();
        Bundle bundle = new Bundle();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Both tags are set by speakButtonClicked after each spoken phrase. The audio button only
        // gets the nameless tag, so completeUtterance is used only for text sharing.
        String completeUtterance = (String) v.getTag(R.id.COMPLETE_UTTERANCE_TAG);
        String namelessUtterance = (String) v.getTag(R.id.NAMELESS_UTTERANCE_TAG);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, namelessUtterance);
        switch (v.getId()) {
            case (R.id.share_audio_button):
                AppUtils.getInstance(this).sendAnalyticsEvent("UX", "share_audio", namelessUtterance);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
                shareIntent.setType("audio/wav");
                // Create a file
                File path = new File(this.getFilesDir(), "/");
                File file = new File(path, "recording.wav");
                Log.i(TAG, "Trying to share:" + file.toString());
                // Get the URI from FileProvider
                Uri uri = FileProvider.getUriForFile(HomeScreen.this, getApplicationContext().getPackageName() + ".provider", file);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Share
                startActivity(Intent.createChooser(shareIntent, getString(R.string.send_intent_chooser)));
                break;
            case (R.id.share_text_button):
                AppUtils.getInstance(this).sendAnalyticsEvent("UX", "share_text", namelessUtterance);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, completeUtterance);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_text_subject));
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.send_intent_chooser)));
                break;
        }
    } // shareButtonClicked()

    private void speakButtonClicked() {
        Log.i(TAG, "Item Purchased? = " + mUnlockPurchased);

        // Show Warning if the volume is too low
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 4) {
            Toast.makeText(this, getResources().getText(R.string.error_low_volume), Toast.LENGTH_SHORT).show();
        } // If Volume was below 4 / 15
        // Get the user name and check that it is not empty.
        String name = ((EditText) findViewById(R.id.name_field)).getText().toString().trim();
        if (name.equals("")) {
            Toast.makeText(this, getResources().getText(R.string.error_no_name), Toast.LENGTH_SHORT).show();
            return;
        } // If User Name is empty show message
        // Don't crash if TTS not initialized
        if (mTts != null && mTts.isSpeaking() != true) { // mTts is initialized
            // Get the Utterance
            String nameless = getUtterance();
            // Combine the Name + Utterance
            String utterance = name + ", " + nameless;
            // Send Analytics Event
            AppUtils.getInstance(this).sendAnalyticsEvent("UX", mAppName + "-name", name);
            // Log to Firebase
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nameless);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            // Set the UtteranceProgressListener
            mTts.setOnUtteranceProgressListener(new myProgressListener());
            //Prepare the Hashmap for TTS
            HashMap<String, String> params = new HashMap<String, String>();
            // Because the utterance ID is the full text, onDone receives it back and shows it in
            // last_utterance_textview.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utterance);
            // Play the sound AND generate the file
            Log.i(TAG, "Saving to :" + mFileName);
            // speak() gets no parameters and so no utterance ID; only the file request below
            // carries the ID that onDone and onError report.
            mTts.speak(utterance, TextToSpeech.QUEUE_ADD, null);
            // Each call overwrites the same recording file, so only the latest phrase can be
            // shared as audio.
            mTts.synthesizeToFile(utterance, params, mFileName);
            // Hide Keyboard
            EditText NameField = (EditText) findViewById(R.id.name_field);
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(NameField.getWindowToken(), 0);


            View UtteranceLayout = findViewById(R.id.last_utterance_layout);
            View BuyMoreButton = findViewById(R.id.buy_more_button);

            // Only views that are currently shown are faded out, so an already hidden view does
            // not replay the fade-out animation.
            if (UtteranceLayout.getVisibility() == View.VISIBLE) {
                fadeInOut(UtteranceLayout, View.INVISIBLE);
            } // UtteranceLayout is currently visible
            if (BuyMoreButton.getVisibility() == View.VISIBLE) {
                fadeInOut(BuyMoreButton, View.INVISIBLE);
            } // BuyMore Button is currently visible
            // The speak button stays hidden until onDone, or onError, fades it back in.
            fadeInOut(findViewById(R.id.speak_button), View.INVISIBLE);


            // Store the UtteranceText inside share Tag for later use
            View share_text_button = findViewById(R.id.share_text_button);
            share_text_button.setTag(R.id.COMPLETE_UTTERANCE_TAG, utterance);
            share_text_button.setTag(R.id.NAMELESS_UTTERANCE_TAG, nameless);

            View share_audio_button = findViewById(R.id.share_audio_button);
            share_audio_button.setTag(R.id.NAMELESS_UTTERANCE_TAG, nameless);
        }
    } // speakButtonClicked()

    /**
     * Returns the next phrase, Base64-decoded from the utterances array, and advances the saved
     * index with wraparound. Without the unlock and with a positive mFreeUtterances, only the
     * first mFreeUtterances entries count, for example 5 of 20.
     */
    private String getUtterance() {
        // Read the all utterances from arrays.xml
        List<String> utteranceLIST = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.utterances)));

        // Don't use the complete list of predefined utterances
        if (!mUnlockPurchased) { // Item Purchase
            if (mFreeUtterances > 0) { // In case someone set 0.
                if (utteranceLIST.size() > mFreeUtterances) {
                    utteranceLIST = utteranceLIST.subList(0, mFreeUtterances );
                }
            }
        }

        SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
        // Create a random index and set that to current if no index saved
        int i = (int) Math.floor(Math.random() * utteranceLIST.size());
        int savedIndex = preferences.getInt(UTTERANCE_INDEX, i);
        // Keep the random index if the saved one is out of range
        if ( savedIndex < utteranceLIST.size()) {
            i = savedIndex;
        }

        // Entries are stored Base64-encoded and decoded to UTF-8 text here; an entry that is not
        // valid Base64 makes Base64.decode throw.
        byte[] data = Base64.decode(utteranceLIST.get(i), Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
            Log.d(TAG, "Decoded Utterance = " + text);
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, "Encoding Exception = " + text);
            e.printStackTrace();
        }

        // Move on to the next index
        // Reset it if end of array reached
        i = i + 1;
        if ( i >= utteranceLIST.size()) {
            i = 0;
        }

        //--- Save the utterance index ---//
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(UTTERANCE_INDEX, i);
        editor.commit();
        //--- Save the utterance index ---//
        return text;
    } // getUtterance()



    /**
     * Brings the UI back after each file synthesis. onDone shows the finished text and restores
     * the buttons, onError only restores the speak button, and onStart does nothing. Both active
     * callbacks post their view changes through runOnUiThread.
     */
    private class myProgressListener extends UtteranceProgressListener {

        @Override
        public void onDone(final String utteranceID) {
            // Views may only be touched on the UI thread
            runOnUiThread(new Runnable() {
                public void run() {
                        ( (TextView) findViewById(R.id.last_utterance_textview)).setText(utteranceID);
                        fadeInOut(findViewById(R.id.last_utterance_layout),View.VISIBLE);
                        // Activate speak button
                        fadeInOut(findViewById(R.id.speak_button),View.VISIBLE);
                        // Only add buy more button
                        // a) Item not purchase
                        // b) if free utterances are limited.
                        if (!mUnlockPurchased && mFreeUtterances > 0) {
                            fadeInOut(findViewById(R.id.buy_more_button),View.VISIBLE);
                        }
                        final ScrollView scrollview = ((ScrollView) findViewById(R.id.scrollView));
                        // Posting the scroll lets the layout take in the newly shown text first,
                        // so fullScroll reaches the real bottom.
                        scrollview.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                } // run()
            }); // runOnUIThread
        } // onDone()

        @Override
        public void onError(String s) {
            // No onDone follows a failed synthesis, so the speak button is brought back here.
            runOnUiThread(new Runnable() {
                public void run() {
                        fadeInOut(findViewById(R.id.speak_button),View.VISIBLE);
                } // run()
            }); // runOnUIThread
                }

        @Override
        public void onStart(String s) {
                  }
    } // myProgressListener()




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and shutting down the engine, and releasing the billing processor, end their
        // service connections when the activity goes away.
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
        if (bp != null) {
            bp.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);
        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();
        // This share intent for the app itself comes from AppUtils and is separate from the phrase
        // sharing done by the share buttons.
        mShareActionProvider.setShareIntent(AppUtils.getInstance(this).getShareIntent());
        // Hide the debug consume item.
        menu.findItem(R.id.debug_consume).setVisible(false);
        return true;
    } // onCreateOptionsMenu(Menu menu)


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case R.id.action_about:
                AppUtils.getInstance(this).showAbout(this);
                break;
            case R.id.action_tts_settings:
                PackageManager pm = getPackageManager();
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                // Resolving first avoids the exception startActivity throws when no matching
                // activity exists; in that case a toast is shown instead.
                ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo == null) {
                    // nothing to launch
                    Toast.makeText(this, getResources().getText(R.string.error_no_tts), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.more_apps:
                AppUtils.getInstance(this).moreApps("menu");
                break;
            case R.id.debug_consume:
                consume();
                break;
            default:
        } // switch (item.getItemId())
        // Returns true for every item, including ones not handled above.
        return true;
    } // onOptionsItemSelected()

    /**
     * Any visibility other than INVISIBLE, GONE included, is treated as a fade-in to VISIBLE. A
     * fade-in sets visibility before animating so the animation can be seen, while a fade-out
     * starts the animation before hiding the view.
     */
    private void fadeInOut(View view, int fadeVisibility) {
        if (fadeVisibility == View.INVISIBLE) { // Fadeout
            Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            view.startAnimation(fadeOut);
            view.setVisibility(View.INVISIBLE);
        } else { // FadeIn
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(fadeIn);
        }
    } // fadeInOut(View view, int fadeVisibility)

    private void startBuyActivity() {
            // Open Dialog
            new BuyDialog(this).show();
    } // startBuyActivity()

} // class HomeScreen
