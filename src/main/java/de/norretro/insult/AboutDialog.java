/*
 * Shows an untitled about dialog with the app's version and two buttons that hand off to the
 * AppUtils singleton: one sends feedback by email, the other opens the store's list of more apps
 * tagged "aboutDialog".
 */
package de.norretro.insult;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AboutDialog extends Dialog {
    /**
     * Static, so every AboutDialog shares the context passed to the most recently constructed one.
     */
    private static Context mContext;

    public AboutDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);

        ((TextView) findViewById(R.id.version_string)).setText("v" + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");

        setTitle(mContext.getResources().getString(R.string.app_name));

        Button sendMailButton = (Button) findViewById(R.id.sendMail_button);
        sendMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance(mContext).sendEmail();
            }
        });

        Button moreAppsButton = (Button) findViewById(R.id.moreApps_button);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance(mContext).moreApps("aboutDialog");
            }
        });
    }
}
