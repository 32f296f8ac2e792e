/*
 * Covers the profile and support pages that Dashboard shows in its frame when a bottom-navigation
 * item is selected. page() selects the item and returns the view of whichever fragment then sits
 * in R.id.frame. Profile data, the name update and the support contacts come from the test server
 * for the signed-in user's token. An unknown token leads to the session dialog, and an API address
 * that fails leads to the connection toast.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProfileSupportTest extends AppTest {

    private static View page(Dashboard dashboard, int item) {
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(item);
        await(() -> true);
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    @Test
    public void profileShowsTheUserAndSavesAnEditedName() {
        Dashboard dashboard = signIn("9000000001", "shop1234");
        View profile = page(dashboard, R.id.navigation_profile);
        // The profile loads asynchronously, so the test waits for the mobile number before reading
        // the other fields.
        await(() -> text(profile, R.id.mobilenumber).equals("9000000001"));
        assertEquals("sharma@example.com", text(profile, R.id.emaileid));
        assertEquals("Sharma Mobile Shop", text(profile, R.id.name));
        assertEquals("Retailer", text(profile, R.id.usertype));

        type(dashboard, R.id.name, "Sharma Telecom");
        click(profile.findViewById(R.id.savedata));
        // Saving starts a fresh Dashboard. The new name is then checked in the toast, in the
        // server's first user record and in the title of the restarted dashboard.
        Intent next = awaitStarted(dashboard, Dashboard.class);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Sharma Telecom", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Sharma Telecom", Robolectric.buildActivity(Dashboard.class, next).setup().get().getTitle().toString());
    }

    @Test
    public void profileWithAnUnknownTokenOpensTheAuthDialog() {
        // commit() writes synchronously, so the unknown token is in place before Dashboard is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE)
                .edit().putString("token", "unknown").commit();
        page(Robolectric.setupActivity(Dashboard.class), R.id.navigation_profile);
        // The server's session-expired message must appear in a dialog.
        awaitDialog("Session expired, please login again");
    }

    @Test
    public void supportShowsTheContactsAndDialsThePhone() {
        Dashboard dashboard = signIn("9000000001", "shop1234");
        View support = page(dashboard, R.id.navigation_support);
        await(() -> text(support, R.id.companyname).equals("Quaviria Payments"));
        assertEquals("12 MG Road, Jaipur", text(support, R.id.address));
        assertEquals("quaviria.support", text(support, R.id.hangeoutid));
        assertEquals("support@example.com", text(support, R.id.supportemaile));
        assertEquals("18001234567", text(support, R.id.customersupport));
        click(support.findViewById(R.id.calldata));
        // Pressing call starts an ACTION_DIAL intent with the support number as a tel: URI, not a
        // placed call.
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18001234567", dial.getDataString());
    }

    @Test
    public void anHttpErrorOnProfileOrSupportShowsTheConnectionMessage() {
        // Points "api.url" at a path the server answers with an HTTP error. The profile load, the
        // save and the support load must each add exactly one toast, counted in that order.
        System.setProperty("api.url", server.url() + "down/");
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        View profile = page(dashboard, R.id.navigation_profile);
        await(() -> ShadowToast.shownToastCount() == 1);
        click(profile.findViewById(R.id.savedata));
        await(() -> ShadowToast.shownToastCount() == 2);
        page(dashboard, R.id.navigation_support);
        await(() -> ShadowToast.shownToastCount() == 3);
        // The last of the three toasts carries the shared connection message.
        assertEquals("Connection Time OUT!", ShadowToast.getTextOfLatestToast());
    }
}
