/*
 * Sends the entered mobile number to the forgot-password endpoint and shows the server's message.
 * The screen stays open after a reply.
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
 * Asks the server to send a registered mobile its password.
 */
public class ForgotActivity extends AppCompatActivity {
    EditText mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        mobile = findViewById(R.id.mobile);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignUp.filled rejects a blank or whitespace-only number, marks the field and
                // stops the request.
                if (SignUp.filled(mobile)) {
                    forgot();
                }
            }
        });
    }

    private void forgot() {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        // Both callbacks dismiss the wait dialog first, so it does not stay up after the request
        // ends.
        Api.getClint().forgotpassword(mobile.getText().toString()).enqueue(new Callback<StatusPojo>() {
            @Override
            public void onResponse(Call<StatusPojo> call, Response<StatusPojo> response) {
                dialog.dismiss();
                // A non-2xx reply closes the dialog without any message.
                if (response.isSuccessful()) {
                    Toast.makeText(ForgotActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
