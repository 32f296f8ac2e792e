/*
 * Sends a fund request with the stored token and shows the server's answer. Only the amount must
 * be filled; mode, bank and reference go as entered, possibly empty. ERROR "0" closes the screen,
 * "9" signs the user out through Dialogclass, and any other code keeps the form open with the
 * message.
 */
package quaviria.recharge.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import quaviria.recharge.pay.pojo.StatusPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for funds: amount, payment mode, bank and reference go to the server as a pending request.
 */
public class PaymentRequest extends AppCompatActivity {
    EditText amount, paymentmode, bank, refrence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        // The caller passes the title, for example "Payment Request" from BottomRechargeAdapter.
        setTitle(getIntent().getStringExtra("title"));
        amount = findViewById(R.id.amount);
        paymentmode = findViewById(R.id.paymentmode);
        bank = findViewById(R.id.bank);
        refrence = findViewById(R.id.refrence);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SignUp.filled(amount)) {
                    send();
                }
            }
        });
    }

    private void send() {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        // When no token is stored, an empty string is sent.
        String token = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        Api.getClint().paymentrequest(token, amount.getText().toString(), paymentmode.getText().toString(),
                bank.getText().toString(), refrence.getText().toString()).enqueue(new Callback<StatusPojo>() {
            @Override
            public void onResponse(Call<StatusPojo> call, Response<StatusPojo> response) {
                dialog.dismiss();
                if (!response.isSuccessful()) {
                    return;
                }
                // Checked before the toast, so an ended session shows only the sign-out dialog.
                if (response.body().getERROR().equals("9")) {
                    Dialogclass.authdialog(PaymentRequest.this, response.body().getMESSAGE(), PaymentRequest.this);
                    return;
                }
                Toast.makeText(PaymentRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                // Only ERROR "0" closes the screen. Other codes leave the entries in place for
                // correction.
                if (response.body().getERROR().equals("0")) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<StatusPojo> call, Throwable t) {
                // On failure the form stays filled, so the user can send it again.
                dialog.dismiss();
                Toast.makeText(PaymentRequest.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
