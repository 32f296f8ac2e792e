/*
 * Drives the Dashboard through Robolectric. It signs in a retailer and a distributor, then checks
 * the home fragment chosen for each user type, the bottom navigation, the image slider, and the
 * service and shortcut lists. It also checks the reports page. The last test leaves the home
 * before its replies arrive and checks that late or empty slide replies keep the dashboard up.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quaviria.recharge.pay.F_Notification.NotificationActivity;
import quaviria.recharge.pay.frgaments.Home_frgment;
import quaviria.recharge.pay.frgaments.Profile;
import quaviria.recharge.pay.frgaments.Support;

public class DashboardTest extends AppTest {

    /**
     * Running await with a condition that is already true idles the main looper once, so pending
     * fragment transactions and queued replies run before the frame is read.
     */
    private static Fragment frame(Dashboard dashboard) {
        await(() -> true);
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Returns the drawable resource a dot was created from, using the Robolectric shadow, so
     * active and inactive dots can be told apart.
     */
    private static int dot(Dashboard dashboard, int i) {
        ImageView dot = (ImageView) ((LinearLayout) dashboard.findViewById(R.id.SliderDots)).getChildAt(i);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    /** One page and one dot per slide the server holds, the first dot active and the dot following the page. */
    private static void checkSlider(Dashboard dashboard) {
        ViewPager pager = (ViewPager) dashboard.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null);
        // Expects the three slides the server data holds for this user; the pager and the dot row
        // must agree on that count.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) dashboard.findViewById(R.id.SliderDots)).getChildCount());
        assertEquals(R.drawable.active_dot, dot(dashboard, 0));
        // Moving to the last page must move the active dot with it: dot 0 turns inactive and dot 2
        // turns active.
        pager.setCurrentItem(2);
        assertEquals(R.drawable.non_active_dot, dot(dashboard, 0));
        assertEquals(R.drawable.active_dot, dot(dashboard, 2));
    }

    @Test
    public void dashboardShowsTheShopNameTheHomeForTheUserTypeAndNavigates() {
        // A retailer; the title set by sign-in is the shop name.
        Dashboard dashboard = signIn("9000000001", "shop1234");
        assertEquals("Sharma Mobile Shop", dashboard.getTitle().toString());
        assertTrue(frame(dashboard) instanceof Bottom_Recharge);
        BottomNavigationView navigation = (BottomNavigationView) dashboard.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_more);
        assertTrue(frame(dashboard) instanceof BottomMore);
        navigation.setSelectedItemId(R.id.navigation_profile);
        assertTrue(frame(dashboard) instanceof Profile);
        navigation.setSelectedItemId(R.id.navigation_support);
        assertTrue(frame(dashboard) instanceof Support);
        navigation.setSelectedItemId(R.id.navigation_notification);
        // The notification item starts an activity instead of swapping the frame.
        awaitStarted(dashboard, NotificationActivity.class);

        // A distributor's home is Home_frgment, whereas a retailer's is Bottom_Recharge.
        assertTrue(frame(signIn("9000000003", "city1234")) instanceof Home_frgment);
    }

    @Test
    public void retailerHomeShowsTheStoredServicesAndTheSlider() {
        Dashboard dashboard = signIn("9000000001", "shop1234");
        checkSlider(dashboard);
        RecyclerView recharge = (RecyclerView) dashboard.findViewById(R.id.recycle);
        RecyclerView bills = (RecyclerView) dashboard.findViewById(R.id.recycle2);
        assertEquals(2, recharge.getAdapter().getItemCount());
        assertEquals("DTH", text(row(recharge, 1), R.id.name));
        assertEquals("Electricity", text(row(bills, 1), R.id.name));
        // Tapping a service row passes that row's name as the title of the recharge screen.
        click(row(recharge, 1));
        assertEquals("DTH", awaitStarted(dashboard, Prepaid_Recharges.class).getStringExtra("title"));

        click(dashboard.findViewById(R.id.dmt_data));
        // The DMT tile only shows a toast.
        assertEquals("Service not Available", ShadowToast.getTextOfLatestToast());
        click(dashboard.findViewById(R.id.paymentrequest));
        assertEquals("Payment Request", awaitStarted(dashboard, PaymentRequest.class).getStringExtra("title"));
        click(dashboard.findViewById(R.id.reports));
        // Reports does not start an activity; it switches the frame to BottomMore, the same page
        // as the "more" tab.
        assertTrue(frame(dashboard) instanceof BottomMore);
    }

    @Test
    public void distributorHomeShowsTheShortcutsAndTheSlider() {
        Dashboard dashboard = signIn("9000000003", "city1234");
        checkSlider(dashboard);
        RecyclerView shortcuts = (RecyclerView) dashboard.findViewById(R.id.recycle);
        // The distributor sees five shortcuts; rows 4, 1 and 0 each lead somewhere different.
        assertEquals(5, shortcuts.getAdapter().getItemCount());
        click(row(shortcuts, 4));
        awaitStarted(dashboard, PaymentRequest.class);
        click(row(shortcuts, 1));
        assertEquals("Credit Request", awaitStarted(dashboard, UserPaymentRequest.class).getStringExtra("title"));
        click(row(shortcuts, 0));
        assertEquals("Service not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsListTheUsersTransactions() {
        Dashboard dashboard = signIn("9000000001", "shop1234");
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        RecyclerView list = (RecyclerView) frame(dashboard).getView().findViewById(R.id.recycle);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 1);
        // The adapter prefixes "Txn ID" to the id and "₹" to the credit amount.
        assertEquals("Txn IDTX1002", text(row, R.id.transectionid));
        assertEquals("₹5000", text(row, R.id.credit_amount));
        click(frame(dashboard).getView().findViewById(R.id.payment_status));
        assertEquals("PAYMENT STATUS", awaitStarted(dashboard, UserPaymentRequest.class).getStringExtra("title"));
    }

    /** Opens the dashboard of a user of the type, goes to each page before any reply and then lets the replies in. */
    private Dashboard leaveHome(String usertype, int... items) {
        // Stores the user type directly, so Dashboard picks a home without a sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("usertype", Context.MODE_PRIVATE)
                .edit().putString("user", usertype).commit();
        Dashboard dashboard;
        // Holding the server's monitor keeps every reply back until all items are selected, so the
        // home's requests are answered only after the home has been replaced.
        synchronized (server) { // the server answers once this is left
            dashboard = Robolectric.setupActivity(Dashboard.class);
            for (int item : items) {
                ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(item);
                // Runs the swap inside the lock, so the fragment really is gone before any reply
                // can arrive.
                dashboard.getSupportFragmentManager().executePendingTransactions();
            }
        }
        // Runs the looper for a second so the held-back replies land and any crash they would
        // cause surfaces here.
        settle();
        return dashboard;
    }

    @Test
    public void aHomeLeftBeforeItsSlidesArriveOrWithNoSlidesKeepsTheDashboardUp() {
        assertTrue(frame(leaveHome("Retailer", R.id.navigation_more)) instanceof BottomMore);
        assertTrue(frame(leaveHome("Distributor", R.id.navigation_more)) instanceof BottomMore);

        // An empty slide list under "2133" makes the retailer's home receive no slides, and the
        // pager must then report zero pages.
        server.data().getAsJsonObject("slides").add("2133", new JsonArray());
        ViewPager pager = (ViewPager) leaveHome("Retailer").findViewById(R.id.viewPager);
        assertEquals(0, pager.getAdapter().getCount());
    }
}
