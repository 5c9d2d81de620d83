package de.norretro.insult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Locale;

/**
 * Dialog offered every third app open, asking the user to rate or share the app, with a title
 * picked at random.
 */
public class NagDialog extends DialogFragment {

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Read NagList from Array
        final String[] nagTitles = getResources().getStringArray(R.array.nag_titles);
        // Create random index
        int i = (int) Math.floor(Math.random() * nagTitles.length);
        // Read Nag Title from Array
        final String nagDialogTitle = nagTitles[i];
        builder.setTitle(nagDialogTitle)
                .setIcon(R.mipmap.ic_launcher)
                .setItems(R.array.nag_dialog_actions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        // Set the Analytics Event for the Action
                        String actionCategory = "gotLove-" + Locale.getDefault().getLanguage();
                        AppUtils.getInstance(getActivity()).sendAnalyticsEvent(actionCategory, nagDialogTitle, null);
                        // Perform action based on the selection
                        switch(which){
                            case 0:
                                // Rate app on Google Play
                                AppUtils.getInstance(getActivity()).rateApp("nagDialog");
                                break;
                            case 1:
                                // Share App
                                AppUtils.getInstance(getActivity()).shareApp("nagDialog");
                                break;
                            default:
                        }
                    } // Listener
                });
        // Create the AlertDialog object and return it
        return builder.create();
    } // onCreateDialog


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
