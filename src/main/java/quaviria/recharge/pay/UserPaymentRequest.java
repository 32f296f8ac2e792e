/*
 * Shows the current user's fund requests in two lists, approved and cancelled, each backed by its
 * own adapter. onCreate reads the screen title from the starting intent and sends it with the
 * stored token in one asynchronous fundrequests call. A progress dialog stays up until the reply
 * or failure comes back. The reply's ERROR code then picks one of three outcomes: fill both lists,
 * open the auth dialog, or show the server's message as a toast.
 */
package quaviria.recharge.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import quaviria.recharge.pay.Adapters.UserApproverAdapter;
import quaviria.recharge.pay.Adapters.UserCancleAdapter;
import quaviria.recharge.pay.pojo.FundRequestPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fund requests, approved and cancelled. Titled "PAYMENT STATUS" it shows the user's own requests;
 * under any other title, those of the members under the user.
 */
public class UserPaymentRequest extends AppCompatActivity {
    /**
     * Static, so every instance shares it and it holds the title of the screen most recently
     * created.
     */
    public static String titlle_name = "";
    /**
     * Package-private; the tests read these to learn when the reply has arrived, since each list
     * gets an adapter only on success.
     */
    RecyclerView approved, cancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);
        // With no "title" extra this is null, and null is then both the screen title and the value
        // sent to the server.
        titlle_name = getIntent().getStringExtra("title");
        setTitle(titlle_name);
        approved = findViewById(R.id.approved);
        cancelled = findViewById(R.id.cancelled);
        approved.setLayoutManager(new LinearLayoutManager(this));
        cancelled.setLayoutManager(new LinearLayoutManager(this));

        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        // When no token is stored, the empty string is sent and the server decides the answer.
        String token = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        Api.getClint().fundrequests(token, titlle_name).enqueue(new Callback<FundRequestPojo>() {
            @Override
            public void onResponse(Call<FundRequestPojo> call, Response<FundRequestPojo> response) {
                // Dismissed first, so the dialog closes on every reply, including unsuccessful
                // ones.
                dialog.dismiss();
                // A non-2xx reply leaves both lists without adapters and shows nothing to the
                // user.
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body().getERROR().equals("0")) {
                    // Approved is set just before cancelled in the same callback, so once
                    // cancelled has an adapter, both do.
                    approved.setAdapter(new UserApproverAdapter(UserPaymentRequest.this, response.body().getApproved()));
                    cancelled.setAdapter(new UserCancleAdapter(UserPaymentRequest.this, response.body().getCancelled()));
                } else if (response.body().getERROR().equals("9")) {
                    Dialogclass.authdialog(UserPaymentRequest.this, response.body().getMESSAGE(), UserPaymentRequest.this);
                } else {
                    Toast.makeText(UserPaymentRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FundRequestPojo> call, Throwable t) {
                dialog.dismiss();
                // Every failure shows this same text, whatever the Throwable was.
                Toast.makeText(UserPaymentRequest.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
