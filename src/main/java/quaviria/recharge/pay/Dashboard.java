/*
 * Hosts the signed-in screens: one page at a time in R.id.frame, switched by the bottom
 * navigation. The home page depends on the stored user type. Notifications open as their own
 * activity instead of a page.
 */
package quaviria.recharge.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import quaviria.recharge.pay.F_Notification.NotificationActivity;
import quaviria.recharge.pay.frgaments.Home_frgment;
import quaviria.recharge.pay.frgaments.Profile;
import quaviria.recharge.pay.frgaments.Support;

/**
 * The screen after sign-in: the shop name as title, the chosen page in R.id.frame and the bottom
 * navigation. A retailer's home is Bottom_Recharge, anybody else's Home_frgment.
 */
public class Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // An empty title is set when "User_Detail" holds no SHOPNAME.
        setTitle(getSharedPreferences("User_Detail", MODE_PRIVATE).getString("SHOPNAME", ""));

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_more:
                        show(new BottomMore());
                        return true;
                    case R.id.navigation_profile:
                        show(new Profile());
                        return true;
                    case R.id.navigation_support:
                        show(new Support());
                        return true;
                    case R.id.navigation_notification:
                        startActivity(new Intent(Dashboard.this, NotificationActivity.class));
                        // Returning false leaves the current tab selected, because notifications
                        // open as a separate activity and R.id.frame does not change.
                        return false;
                    // The home item and any other id end here and show the home page again.
                    default:
                        show(home());
                        return true;
                }
            }
        });
        // After a recreation the fragment manager restores the page itself. Home is therefore
        // shown only on a first start, and a restored page such as Profile stays.
        if (savedInstanceState == null) {
            show(home());
        }
    }

    private Fragment home() {
        String usertype = getSharedPreferences("usertype", MODE_PRIVATE).getString("user", "");
        // The comparison ignores case, so "retailer" also gets Bottom_Recharge. A missing type
        // reads as "" and gets Home_frgment.
        return "Retailer".equalsIgnoreCase(usertype) ? new Bottom_Recharge() : new Home_frgment();
    }

    private void show(Fragment fragment) {
        // replace removes whatever page R.id.frame held, so the frame holds one page at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }
}
