/*
 * Fetches the prepaid plans for Prepaid_Recharges.stateCode and the static opretorcode, stores
 * eight plan lists in one Bundle and shows them as eight titled tabs. onCreate runs browserPlan
 * once with a wait dialog, then again after 2000 ms without one; the attempt field tells the two
 * runs apart. Each successful response builds a new ViewPagerAdapter over the shared args Bundle
 * and binds the TabLayout to the pager. onDestroy cancels the pending repeat and closes the
 * dialog.
 */
package quaviria.recharge.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import quaviria.recharge.pay.pojo.COMBO;
import quaviria.recharge.pay.pojo.FRC;
import quaviria.recharge.pay.pojo.FULLTT;
import quaviria.recharge.pay.pojo.PojoBrowser;
import quaviria.recharge.pay.pojo.RATECUTTER;
import quaviria.recharge.pay.pojo.RDATA;
import quaviria.recharge.pay.pojo.Romaing;
import quaviria.recharge.pay.pojo.SM;
import quaviria.recharge.pay.pojo.TOPUP;
import quaviria.recharge.pay.pojo._3G4G;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BrowserFrag extends AppCompatActivity {
    TabLayout tab;
    public static int operator_postion;
    /**
     * Read when the request is built, so callers set it before starting this activity.
     */
    public static String opretorcode="";

    ViewPager viewPager;
   /**
    * Sent as the first two arguments of every browserplan request.
    */
   public static String id="YOUR_API_ID",pass="YOUR_API_PASSWORD";
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> gg;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;

    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;

    ProgressDialog dialog;
    /**
     * 0 during the first request, which owns the dialog; 1 for the delayed repeat, which shows
     * none.
     */
    int attempt=0;

    /**
     * One Bundle is shared by every tab and refilled on each successful response.
     */
    Bundle args;
    Handler h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);

        viewPager=findViewById(R.id.viewpviewp);
        tab=findViewById(R.id.tabtab);
        args = new Bundle();
        browserPlan();
        h=new Handler();
        // After 2000 ms the first dialog is closed even if its request is still pending, and the
        // plans are requested again.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                attempt=1;
                dialog.dismiss();
                browserPlan();
            }
        },2000);


    }

    @Override
    protected void onDestroy() {
        // A screen closed within the 2000 ms gets no repeat, and its dialog goes with it.
        h.removeCallbacksAndMessages(null);
        // The dialog always exists here, since onCreate creates it through the first browserPlan
        // call.
        dialog.dismiss();
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {

        // The keys must match the ones the tab fragments read; BrowserOffer_frgmnet reads
        // "fulltts". A list the server omitted is stored as null.
        args.putSerializable("fulltts",fulltts);
        args.putSerializable("topups",topups);
        args.putSerializable("gg",gg);
        args.putSerializable("ratecutters",ratecutters);
        args.putSerializable("sms",sms);
        args.putSerializable("romaings",romaings);
        args.putSerializable("combos",combos);
        args.putSerializable("frcs",frcs);

        // A new adapter per response replaces the previous tabs.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),args);
        adapter.addFragment(new BrowserOffer_frgmnet(), "Full Topup");
        adapter.addFragment(new SelectTopup(), "Topup");
        adapter.addFragment(new SelectthreeGFourG(), "3G/4G");
        adapter.addFragment(new SelectRateCutter(), "Rate Cutter");
        adapter.addFragment(new SelectSms(), "SMS");
        adapter.addFragment(new SelectRomaing(), "Romaing");
        adapter.addFragment(new SelectCombo(), "Combo");
        adapter.addFragment(new SelectFRC(), "FRC");
        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles are parallel lists: index i is both the page and its tab title.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        Bundle fragmentBundle;
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        int tabCount;

        public ViewPagerAdapter(FragmentManager fragmentManager, Bundle bundle) {
            super(fragmentManager);
            fragmentBundle = bundle;

        }

        @Override
        public Fragment getItem(int position) {
            // Every page receives the same Bundle and picks out its own list by key.
            fragments.get(position).setArguments(fragmentBundle);
            return fragments.get(position);

        }

        /**
         * The order of the calls sets the tab order.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void browserPlan() {
        if(attempt==0){
            dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // The endpoint takes the credentials, the state code and the operator code.
        Call<PojoBrowser> rofferCall = Api.getRoffer().browserplan(id,pass, Prepaid_Recharges.stateCode, opretorcode);
        rofferCall.enqueue(new Callback<PojoBrowser>() {
            @Override
            public void onResponse(Call<PojoBrowser> call, Response<PojoBrowser> response) {
                if(attempt==0){
                    dialog.dismiss();
                }

                if (response.isSuccessful()) {
                    PojoBrowser roffer = response.body();

                    String err = roffer.getERROR();
                    // ERROR "0" is the only value that leads to tabs; any other value shows the
                    // server's MESSAGE.
                    if (err.equals("0")) {
                        RDATA rdata=roffer.getRDATA();
                        // A successful reply without RDATA shows a toast and builds no tabs.
                        if(rdata!=null){
                            fulltts=rdata.getFULLTT();
                            topups=rdata.getTOPUP();
                            gg=rdata.get3G4G();
                            ratecutters=rdata.getRATECUTTER();
                            sms=rdata.getSMS();
                            romaings=rdata.getRomaing();
                            combos=rdata.getCOMBO();
                            frcs=rdata.getFRC();
                            setupViewPager(viewPager);
                            // setupWithViewPager creates one tab per page, titled from
                            // getPageTitle.
                            tab.setupWithViewPager(viewPager);


                        }else {
                            Toast.makeText(BrowserFrag.this, "Plans not found...", Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        Toast.makeText(BrowserFrag.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx reply is routed to onFailure, so it gets the same handling and
                    // toast as a network failure.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PojoBrowser> call, Throwable t) {
                // Only the first request owns the dialog; the repeat leaves it alone.
                if(attempt==0){
                    dialog.dismiss();
                }

                Toast.makeText(BrowserFrag.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
