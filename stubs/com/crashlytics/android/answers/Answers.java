// Stand-in for Crashlytics' Answers events (not served here): logs each event, sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.i("Answers", "start checkout " + event);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i("Answers", "purchase " + event);
    }
}
