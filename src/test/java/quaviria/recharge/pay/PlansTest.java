/*
 * Exercises the plan browser reached from the prepaid screen. plansOf seeds the static fields of
 * Prepaid_Recharges, opens that screen, presses browse_plans and builds BrowserFrag from the
 * intent this starts. Plans come from the test server per operator code: "AT" yields eight
 * category tabs, while an unknown code such as "XX" yields the server's message as a toast. The
 * screens exchange values through static fields, so each test sets the ones it needs before
 * building an activity.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class PlansTest extends AppTest {

    private static String field(Prepaid_Recharges screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". The page
     * is therefore selected first, and after the switch the fragment can be looked up under that
     * tag.
     */
    private static BrowserOffer_frgmnet tab(BrowserFrag plans, int position) {
        ((ViewPager) plans.findViewById(R.id.viewpviewp)).setCurrentItem(position);
        await(() -> true);
        return (BrowserOffer_frgmnet) plans.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpviewp + ":" + position);
    }

    /**
     * The amount is cleared so that the filled value checked in
     * tappingAPlanFillsTheRoundedAmountIn can only come from the tapped plan.
     */
    private static BrowserFrag plansOf(String mobile, String operator) {
        Prepaid_Recharges.mobiledata = mobile;
        Prepaid_Recharges.opretorcode = operator;
        Prepaid_Recharges.stateCode = "RJ";
        Prepaid_Recharges.ammount = "";
        Prepaid_Recharges prepaid = open(Prepaid_Recharges.class, "Prepaid");
        assertEquals("Prepaid", prepaid.getTitle().toString());
        assertEquals(mobile, field(prepaid, R.id.mobile));
        assertEquals("RJ", field(prepaid, R.id.circle));
        click(prepaid.findViewById(R.id.browse_plans));
        // The plans screen is built from the intent the prepaid screen started, so it receives
        // whatever that screen passed on.
        return Robolectric.buildActivity(BrowserFrag.class, awaitStarted(prepaid, BrowserFrag.class)).setup().get();
    }

    @Test
    public void eachTabListsItsCategoryOfTheOperatorsPlans() {
        BrowserFrag plans = plansOf("9876543210", "AT");
        TabLayout tabs = (TabLayout) plans.findViewById(R.id.tabtab);
        await(() -> tabs.getTabCount() == 8);
        String[] titles = {"Full Topup", "Topup", "3G/4G", "Rate Cutter", "SMS", "Romaing", "Combo", "FRC"};
        // Row 0 of each tab, in tab order. Prices carry the "₹" sign and keep fractions as listed,
        // for example ₹199.5.
        String[] amounts = {"₹199.5", "₹100", "₹98", "₹35", "₹29", "₹149", "₹399", "₹49"};
        for (int i = 0; i < 8; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(amounts[i], text(row(tab(plans, i).recyclerView, 0), R.id.rs));
        }
        // The Topup tab holds two plans. The 3G/4G tab's first plan is described as "5GB data".
        assertEquals(2, tab(plans, 1).recyclerView.getAdapter().getItemCount());
        assertEquals("5GB data", text(row(tab(plans, 2).recyclerView, 0), R.id.desc));
    }

    @Test
    public void anUnknownOperatorShowsTheServersMessage() {
        plansOf("9876543210", "XX");
        await(() -> "No plans found for operator XX".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAPlanFillsTheRoundedAmountIn() {
        BrowserFrag plans = plansOf("9876543210", "AT");
        await(() -> ((TabLayout) plans.findViewById(R.id.tabtab)).getTabCount() == 8);
        // Taps the first Full Topup plan, priced ₹199.5.
        click(row(tab(plans, 0).recyclerView, 0));
        Intent next = awaitStarted(plans, Prepaid_Recharges.class);
        // Choosing a plan finishes the plans screen and starts a new prepaid screen carrying the
        // mobile and operator.
        assertTrue(plans.isFinishing());
        Prepaid_Recharges prepaid = Robolectric.buildActivity(Prepaid_Recharges.class, next).setup().get();
        assertEquals("9876543210", field(prepaid, R.id.mobile));
        assertEquals("AT", field(prepaid, R.id.operator));
        // ₹199.5 comes back as "200", so the price is rounded to a whole amount on the way back.
        assertEquals("200", field(prepaid, R.id.amount));
    }

    @Test
    public void closingThePlansAtOnceSendsNoRepeat() {
        // Sets the statics BrowserFrag reads, without going through the prepaid screen. The
        // activity is destroyed right after setup, and the main looper is then run three seconds
        // ahead.
        Prepaid_Recharges.stateCode = "RJ";
        BrowserFrag.opretorcode = "XX";
        Robolectric.buildActivity(BrowserFrag.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The single toast comes from the one plan request. After settle() the count must still be
        // one, so nothing further is shown once the screen is gone.
        await(() -> ShadowToast.shownToastCount() == 1);
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
