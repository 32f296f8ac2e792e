/*
 * Covers the two fund request screens against the server. PaymentRequest must reject an empty form
 * without a request and store a filled one as Pending. An expired token must lead to the session
 * dialog. UserPaymentRequest must show a retailer's own requests under "PAYMENT STATUS" and a
 * distributor's members' requests under another title, with foldable rows.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FundRequestTest extends AppTest {

    @Test
    public void aPaymentRequestIsStoredAsPendingForTheUser() {
        // Signing in first stores the token that the request is sent with.
        signIn("9000000001", "shop1234");
        PaymentRequest request = open(PaymentRequest.class, "Payment Request");
        assertEquals("Payment Request", request.getTitle().toString());
        // The latest dialog is kept so the check below can show that an empty submit opens no new
        // one.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(request.findViewById(R.id.submit));
        assertEquals("please fill the details...", request.amount.getError().toString());
        assertSame(shown, ShadowDialog.getLatestDialog());

        type(request, R.id.amount, "2500");
        type(request, R.id.paymentmode, "NEFT");
        type(request, R.id.bank, "State Bank");
        type(request, R.id.refrence, "UTR9911");
        click(request.findViewById(R.id.submit));
        await(request::isFinishing);
        // Reads the fifth stored request, the one this submit appended, and checks it was saved
        // for the signed-in mobile.
        JsonObject stored = server.data().getAsJsonArray("fundrequests").get(4).getAsJsonObject();
        assertEquals("9000000001", stored.get("mobile").getAsString());
        assertEquals("Pending", stored.get("status").getAsString());
        assertEquals("2500", stored.get("amount").getAsString());
        assertEquals("UTR9911", stored.get("reference").getAsString());
    }

    @Test
    public void anExpiredTokenOpensTheAuthDialog() {
        // Puts the token in place directly, with no sign-in, so the server sees it as expired.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE)
                .edit().putString("token", "expired").commit();
        PaymentRequest request = open(PaymentRequest.class, "Payment Request");
        type(request, R.id.amount, "100");
        click(request.findViewById(R.id.submit));
        // The dialog shows the server's own message.
        awaitDialog("Session expired, please login again");
    }

    @Test
    public void paymentStatusShowsTheUsersOwnRequests() {
        signIn("9000000001", "shop1234");
        UserPaymentRequest screen = open(UserPaymentRequest.class, "PAYMENT STATUS");
        // Waiting on cancelled is enough: onResponse sets approved first and cancelled last.
        await(() -> screen.cancelled.getAdapter() != null);
        assertEquals(1, screen.approved.getAdapter().getItemCount());
        View approved = row(screen.approved, 0);
        assertEquals("Retailer", text(approved, R.id.agentname));
        // "Member Type" is a fixed label in the row, not request data.
        assertEquals("Member Type", text(approved, R.id.agentid));
        assertEquals("State Bank", text(approved, R.id.byname));
        View cancelled = row(screen.cancelled, 0);
        assertEquals("₹2000", text(cancelled, R.id.text_amount));
        assertEquals("HDFC Bank", text(cancelled, R.id.byname));
    }

    @Test
    public void anotherTitleShowsTheMembersRequestsAndARowTapUnfoldsIt() {
        signIn("9000000003", "city1234");
        UserPaymentRequest screen = open(UserPaymentRequest.class, "Credit Request");
        // Both adapters are set in the same callback, so cancelled is also ready once approved is.
        await(() -> screen.approved.getAdapter() != null);
        RecyclerView approved = screen.approved;
        assertEquals(2, approved.getAdapter().getItemCount());
        View row = row(approved, 1);
        assertEquals("9000000002", text(row, R.id.agentname));
        assertEquals("Gupta Telecom", text(row, R.id.name));
        assertEquals("FR3", text(row, R.id.requsetid));
        assertEquals("9000000001", text(row(screen.cancelled, 0), R.id.agentidss));

        // The row's first child is the folded detail section, hidden until a tap; each further tap
        // toggles it.
        View unfolded = ((ViewGroup) row).getChildAt(0);
        assertEquals(View.GONE, unfolded.getVisibility());
        click(row);
        assertEquals(View.VISIBLE, unfolded.getVisibility());
        click(row);
        assertEquals(View.GONE, unfolded.getVisibility());
    }
}
