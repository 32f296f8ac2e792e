package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    @Test
    public void startWithNobodySignedInOpensLogin() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        for (int id : new int[]{R.id.phone, R.id.password, R.id.login, R.id.signup, R.id.forgot}) {
            assertNotNull(login.findViewById(id));
        }
        assertEquals("Remember me", ((CheckBox) login.findViewById(R.id.checkbox)).getText().toString());
    }

    @Test
    public void retailerSignsIn() {
        Dashboard dashboard = signIn("9000000001", "shop1234");
        assertEquals("Sharma Mobile Shop", dashboard.getTitle().toString());
    }
}
