/*
 * Stand-in for Firebase's messaging service. The push host's part: a push arrives as an intent
 * started on the service (action com.google.firebase.MESSAGING_EVENT, extras "title", "body",
 * "sound"), which is handed to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * The push host's part: the intent that delivers a push with this title and body to a service.
     */
    public static Intent push(Context context, Class<?> service, String title, String body) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("body", body);
        return new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, service).putExtras(extras);
    }
}
