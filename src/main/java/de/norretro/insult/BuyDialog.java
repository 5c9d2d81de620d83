/*
 * Shows the purchase dialog and logs a checkout start with Answers each time it is created. A tap
 * on the purchase button calls the hosting HomeScreen's buy method, then closes the dialog.
 */
package de.norretro.insult;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;

public class BuyDialog extends Dialog implements View.OnClickListener {
    private static Context mContext;

    public BuyDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.buy);
        findViewById(R.id.in_app_purchase_button).setOnClickListener(this);
        Answers.getInstance().logStartCheckout(new StartCheckoutEvent());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The stored context must be a HomeScreen, otherwise the cast fails with
        // ClassCastException on click.
        if (id == R.id.in_app_purchase_button) {
            ((HomeScreen)mContext).buy();
            dismiss();
        }
    }
}
