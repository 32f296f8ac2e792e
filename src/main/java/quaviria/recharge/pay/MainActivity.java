/*
 * Routes on launch: the value "login_success" in the "login_store" preferences opens Dashboard,
 * and anything else opens LoginActivity.
 */
package quaviria.recharge.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: opens Dashboard for a signed-in user, LoginActivity for anybody else.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getSharedPreferences("login_store", MODE_PRIVATE).getString("value", "");
        Class<?> next = "login_success".equals(value) ? Dashboard.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        // Finished so that Back does not return to this routing screen.
        finish();
    }
}
