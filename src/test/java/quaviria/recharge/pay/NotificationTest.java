/*
 * Drives the app's push handling and its notification list under Robolectric. A push is delivered
 * by starting MyFirebaseMessagingService with the intent the messaging stub builds. The tests then
 * check three things: the system notification that gets posted, the JSON list kept in the
 * "SaveAddress" preferences under "AddressSave", and what NotificationActivity shows and removes
 * from that list. Robolectric gives each test fresh preferences, so the stored list starts empty
 * and holds only the pushes sent in the same test.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import quaviria.recharge.pay.F_Notification.MyFirebaseMessagingService;
import quaviria.recharge.pay.F_Notification.NotificationActivity;

public class NotificationTest extends AppTest {

    /**
     * Starts the service once with startId 1. The messaging stub's onStartCommand hands the title
     * and body extras to onMessageReceived, so each call counts as one push received.
     */
    private static void push(String title, String body) {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MyFirebaseMessagingService.class,
                FirebaseMessagingService.push(app, MyFirebaseMessagingService.class, title, body)).create().startCommand(0, 1);
    }

    /**
     * Reads the preference directly rather than through the app. It gives null when the key is
     * absent, which lets the clear test check that the key was removed and not merely emptied.
     */
    private static String stored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SaveAddress", Context.MODE_PRIVATE);
        return prefs.getString("AddressSave", null);
    }

    /**
     * Deleting and clearing are confirmed in a dialog. This presses the control and then
     * confirm_button of the latest dialog shown.
     */
    private static void confirm(View control) {
        click(control);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    }

    @Test
    public void aPushPostsANotificationAndIsStoredNewestFirst() {
        push("Offer", "Cashback on DTH");
        push("Balance", "Fund request approved");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification found under id 9999 must carry the second push, so the later post under
        // that id is the one kept.
        Notification notification = shadowOf(manager).getNotification(9999);
        assertEquals("Balance", shadowOf(notification).getContentTitle().toString());
        assertEquals("Fund request approved", shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Each stored entry keeps the push body under "title" and the day it arrived, formatted
        // MM/dd/yyyy, under "message". The push title itself is not stored.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        // Newest first: the second push ("Fund request approved") comes before the first
        // ("Cashback on DTH").
        assertEquals("[{\"title\":\"Fund request approved\",\"message\":\"" + today + "\"},"
                + "{\"title\":\"Cashback on DTH\",\"message\":\"" + today + "\"}]", stored());
    }

    @Test
    public void theListShowsStoredMessagesNewestFirstAndDeletesOne() {
        push("Offer", "First");
        push("Offer", "Second");
        NotificationActivity screen = Robolectric.setupActivity(NotificationActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        // With two stored messages the empty view "emty" is hidden, and row 0 holds the later
        // push.
        assertEquals(View.GONE, screen.findViewById(R.id.emty).getVisibility());
        assertEquals("Second", text(row(list, 0), R.id.title));
        assertEquals("First", text(row(list, 1), R.id.title));

        // Deleting row 0 removes the newest message from the adapter and from the stored JSON,
        // leaving "First" at the top.
        confirm(row(list, 0).findViewById(R.id.delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("First", text(row(list, 0), R.id.title));
        assertTrue(stored().contains("First") && !stored().contains("Second"));
    }

    @Test
    public void clearEmptiesTheListAndShowsTheEmptyView() {
        // Before any push the empty view shows. A second activity is then set up so that it loads
        // the message pushed after the first one was created.
        assertEquals(View.VISIBLE, Robolectric.setupActivity(NotificationActivity.class).findViewById(R.id.emty).getVisibility());
        push("Offer", "First");
        NotificationActivity screen = Robolectric.setupActivity(NotificationActivity.class);
        confirm(screen.findViewById(R.id.clearrr));
        // Clearing removes the stored key, hides the list, shows the empty view and leaves the
        // adapter with no items.
        assertEquals(null, stored());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
