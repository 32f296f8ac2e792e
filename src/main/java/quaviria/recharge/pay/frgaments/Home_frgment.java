/*
 * Shows the home screen: a three-column grid of five action tiles, a reports control that swaps in
 * another fragment, and an image slider loaded from a web call. onCreateView wires the grid and
 * the reports click, then calls get_image. get_image shows a blocking progress dialog and enqueues
 * the slider request. When a successful reply arrives while the fragment is attached, it rebuilds
 * the slide list, sets the pager adapter and adds one dot per page. The fields dots and dotscount
 * are shared with the page-change listener, which moves the highlighted dot as pages change.
 */
package quaviria.recharge.pay.frgaments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import quaviria.recharge.pay.Adapters.ViewPagerAdapter_Dis;
import quaviria.recharge.pay.Api;
import quaviria.recharge.pay.BottomMore;
import quaviria.recharge.pay.BottomRechargeAdapter;
import quaviria.recharge.pay.R;
import quaviria.recharge.pay.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_frgment extends Fragment {
    RecyclerView recyclerView;
    /**
     * item_name and item_Img are parallel arrays: the label at index i goes with the icon at index
     * i, so both must keep the same length and order.
     */
    String item_name[] = {"Add User", "Credit Request", "Debit Request", "Add Bank", "Payment Request"};
    int item_Img[] = {R.drawable.ic_add_user,
            R.drawable.ic_credit_card, R.drawable.ic_debit, R.drawable.ic_bankdetatils, R.drawable.ic_payrequest_online};
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    /**
     * dotscount and dots are set only when a slider response succeeds; the page listener reads
     * them, and dots stays null until then.
     */
    private int dotscount;
    private ImageView[] dots;
    Fragment fragment;
    LinearLayout reports;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Holds the slides from the latest successful response and is handed to the pager adapter.
     */
    ArrayList<slider_pojo.CircleListBean> viepager = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View V = inflater.inflate(R.layout.fragment_report, container, false);
        reports = V.findViewById(R.id.reports);
        FirebaseApp.initializeApp(getActivity());
        recyclerView = V.findViewById(R.id.recycle);
        recycleMethode(recyclerView, item_name, item_Img, "opretor");
        viewPager = V.findViewById(R.id.viewPager);
        sliderDotspanel = V.findViewById(R.id.SliderDots);
        // Replaces whatever is in the activity's R.id.frame container with a new BottomMore tagged
        // "a"; with no addToBackStack call, Back does not bring this screen back.
        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new BottomMore();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });
       get_image();
        return V;
    }


    /**
     * Lays the tiles out in a grid of three columns, so the five shown items fill a row of three
     * and then a row of two; the stat string goes to the adapter unchanged.
     */
    private void recycleMethode(RecyclerView recyclerView, String[] it_name, int[] it_img, String stat) {
        recyclerView.setHasFixedSize(true);
        // GridLayoutManager is a subclass of LinearLayoutManager, so the superclass type can hold
        // it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(), it_img, it_name, stat, it_name);
        recyclerView.setAdapter(bottomRechargeAdapter);
    }private void get_image() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<slider_pojo> mslider_webservice
                = Api.getClint().slider_pojo_method("2133");
        mslider_webservice.enqueue(new Callback<slider_pojo>() {
            @Override
            public void onResponse(Call<slider_pojo> call, Response<slider_pojo> response) {
                // The dialog is dismissed before the isAdded check, so it goes away even if the
                // fragment has been detached.
                dialog.dismiss();
                // The callback can arrive after the fragment is detached, when getActivity would
                // return null; non-2xx replies fall through with no message.
                if (isAdded() && response.isSuccessful()){
                    slider_pojo slides = response.body();
                    // Only the MESSAGE "SUCCESS" builds the slider; any other value leaves the
                    // pager empty and shows nothing.
                    if (slides.getMESSAGE().equals("SUCCESS")){
                        viepager.clear();
                        // Each CircleList entry becomes a CircleListBean built with the title
                        // first and the image path second.
                        for (int i =0; i<response.body().getCircleList().size();i++) {
                            String imagedataa = response.body().getCircleList().get(i).getImagepath();
                            String Title = response.body().getCircleList().get(i).getTitle();

                            // viepager is a field, cleared above, so a recreated view shows
                            // each slide once.
                            viepager.add(new slider_pojo.CircleListBean(Title, imagedataa));
                        }

                        ViewPagerAdapter_Dis viewPagerAdapter = new ViewPagerAdapter_Dis(getActivity(), viepager);
                        viewPager.setAdapter(viewPagerAdapter);

                        viewPagerAdapter.notifyDataSetChanged();
                        // One dot per page; for three slides, dots holds indices 0 to 2.
                        dotscount = viewPagerAdapter.getCount();
                        dots = new ImageView[dotscount];
                        for(int i = 0; i < dotscount; i++){

                            dots[i] = new ImageView(getActivity());
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                            // These margins are raw pixels, 8 on each side, not dp.
                            params.setMargins(8, 0, 8, 0);

                            sliderDotspanel.addView(dots[i], params);

                        }

                        // Guards the empty case: with zero slides dots has length 0, and dots[0]
                        // would throw.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                        }

                        // Each page change first resets every dot to inactive and then activates
                        // the selected one; selecting page 2 of 3 leaves dots 0 and 1 inactive and
                        // dot 2 active.
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                                for (int i = 0; i< dotscount; i++){
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                                }

                                dots[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<slider_pojo> call, Throwable t) {
                // Every transport failure shows the same timeout text, whatever the actual cause.
                dialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
