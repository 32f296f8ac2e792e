/*
 * Registers a user with name, mobile, email and password once all four are filled. On success the
 * screen closes, so the previous screen returns. filled is shared with ForgotActivity and
 * PaymentRequest for the same blank-field check.
 */
package quaviria.recharge.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import quaviria.recharge.pay.pojo.StatusPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new user, then goes back to the sign-in screen.
 */
public class SignUp extends AppCompatActivity {
    EditText name, mobile, email, password;
    Button register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        register = findViewById(R.id.register);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && stops at the first empty field, so only that field is marked and focused. For
                // example, with name and email both empty, only name gets the error.
                if (filled(name) && filled(mobile) && filled(email) && filled(password)) {
                    register();
                }
            }
        });
    }

    /**
     * Marks an empty field, as the sign-in screen does.
     */
    static boolean filled(EditText editText) {
        // trim makes a field that holds only spaces count as empty.
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }
        // Marks the field and moves focus to it, so the user sees which one is missing.
        editText.setError("please fill the details...");
        editText.requestFocus();
        return false;
    }

    private void register() {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        Api.getClint().register(name.getText().toString(), mobile.getText().toString(),
                email.getText().toString(), password.getText().toString()).enqueue(new Callback<StatusPojo>() {
            @Override
            public void onResponse(Call<StatusPojo> call, Response<StatusPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(SignUp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    // Any other ERROR code leaves the form open with the server's message shown.
                    if (response.body().getERROR().equals("0")) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusPojo> call, Throwable t) {
                // Nothing is cleared on failure, so the user can tap register again.
                dialog.dismiss();
                Toast.makeText(SignUp.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
