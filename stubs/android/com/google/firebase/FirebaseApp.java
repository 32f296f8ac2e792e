/*
 * Stand-in for Firebase, which no registry here serves: the app's calls to it compile and run,
 * and nothing is sent anywhere.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
