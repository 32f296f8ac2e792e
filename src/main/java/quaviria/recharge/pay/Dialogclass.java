/*
 * Shared dialogs: a wait spinner that callers show and dismiss around a request, and the
 * session-ended alert that signs the user out.
 */
package quaviria.recharge.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Static helpers only. Each call builds a new dialog.
 */
public class Dialogclass {

    public static ProgressDialog dialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // Touching outside does not close it. Callers dismiss it in both the response and the
        // failure callbacks.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Tells that the session is no longer valid. OK clears the login and opens LoginActivity.
     */
    public static void authdialog(final Context context, String message, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Not cancelable, so OK is the only way out and the sign-out below always runs.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // commit writes synchronously, so the login is cleared before LoginActivity
                // starts. On a later launch MainActivity then sends the user to sign-in.
                context.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().clear().commit();
                context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().clear().commit();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.show();
    }
}
