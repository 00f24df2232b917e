/*
 * Turns a services error code into an intent that leads to a fix, and shows an alert dialog whose
 * OK button starts that intent through the host with request code 2. Cancelling the dialog goes to
 * the ResolutionHelper, which takes its pending error and reports it as cancelled.
 */
package app.availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.api.ActivityHost;
import app.api.ResolutionHelper;
import app.common.ErrorMessages;

// Finds and shows the user's way out of a services error.
public class ErrorChecker {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    // Missing (1) or outdated (2) services open the store page; disabled (3) opens app settings.
    public Intent resolveError(int code, Context context, String tag) {
        if (code == 1 || code == 2) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICES_PACKAGE));
        }
        if (code == 3) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", SERVICES_PACKAGE, null));
        }
        // Any other code gets no resolution intent.
        return null;
    }

    public void showErrorDialog(Activity activity, ActivityHost host, int code, ResolutionHelper helper) {
        Intent intent = resolveError(code, activity, "d");
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(ErrorMessages.messageFor(activity, code))
                .setPositiveButton(android.R.string.ok, (d, which) -> host.startActivityForResult(intent, 2)).create();
        attachDialog(activity, dialog, "GooglePlayServicesErrorDialog", helper);
    }

    public static void attachDialog(Activity activity, AlertDialog dialog, String tag, ResolutionHelper helper) {
        // The helper is the cancel listener, so dismissing the dialog without OK clears the
        // helper's pending error and reports it to the dispatcher.
        dialog.setOnCancelListener(helper);
        dialog.show();
    }
}
