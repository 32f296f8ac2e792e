/*
 * Handles each incoming Firebase message by posting a system notification and adding the message
 * body to a history stored as JSON in the SaveAddress preferences. onMessageReceived runs its
 * steps in order: it shows the notification, loads the stored list into the notifications field,
 * inserts the new entry at the front, and writes the whole list back. NotificationActivity reads
 * the same file and key, and its list adapter rewrites them.
 */
package quaviria.recharge.pay.F_Notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import quaviria.recharge.pay.MainActivity;
import quaviria.recharge.pay.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    ArrayList<NotificationModel> notifications;
    SharedPreferences sharedPreferencesAddress;
    Gson gsonAddress;
    String MyPrefe = "SaveAddress";

    SharedPreferences.Editor editorAddress;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Each stored entry is dated month/day/year in the device's default time zone.
        SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
        Date todayDate = new Date();
        String thisDate = currentDate.format(todayDate);
        // getNotification is null for messages without a notification payload, so this path needs
        // one.
        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();
        String sound = remoteMessage.getNotification().getSound();
        sendMyNotification(message, title, sound);
        // loadData replaces the notifications field, so it must run before addNotification and
        // saveData.
        loadData();
        addNotification(remoteMessage.getNotification().getBody(), thisDate);
        saveData();

    }

    private void sendMyNotification(String message, String title, String soundass) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the intent can be sent only once, and CLEAR_TOP closes activities
        // above an existing MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The pattern in milliseconds alternates off and on, starting off: wait 1 s, buzz 1 s,
        // pause 1 s, buzz 1 s, pause 1 s.
        long[] v = {1000, 1000, 1000, 1000, 1000};
        notificationBuilder.setVibrate(v);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(notificationSound);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id makes each new message replace the previous notification rather than add
        // another.
        notificationManager.notify(9999, notificationBuilder.build());
    }

    public void loadData() {
        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
        gsonAddress = new Gson();
        // A missing key gives null json, Gson returns null for it, and the check below turns that
        // into an empty list.
        String json = sharedPreferencesAddress.getString("AddressSave", null);
        Type type = new TypeToken<ArrayList<NotificationModel>>() {
        }.getType();
        notifications = gsonAddress.fromJson(json, type);

        if (notifications == null) {
            notifications = new ArrayList<>();
        } else {
            saveData();
        }
    }


    public void saveData() {
        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
        editorAddress = sharedPreferencesAddress.edit();
        gsonAddress = new Gson();
        String json = gsonAddress.toJson(notifications);
        Log.i("Address", json);
        editorAddress.putString("AddressSave", json);
        // apply writes in the background, so this returns before the data reaches disk.
        editorAddress.apply();
    }

    public void addNotification(String body, String date) {
        // Inserting at index 0 keeps the newest entry first.
        notifications.add(0, new NotificationModel(body, date));
    }

}
