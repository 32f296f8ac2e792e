/*
 * Builds a home-screen tab with two three-column grids filled from local history rows, three
 * tappable panels, and an image slider loaded from a web call. onCreateView copies the recharge
 * and bill history from DatabaseHelper into string arrays and passes them to recMethod, which puts
 * a fresh BottomRechargeAdapter on each grid. get_image then fetches the slide list
 * asynchronously, fills the viepager field, sets the ViewPager adapter and adds one indicator dot
 * per page. dotscount and dots are written in that callback and read later by the page-change
 * listener, so they describe the pages of the adapter most recently set.
 */
package quaviria.recharge.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import quaviria.recharge.pay.pojo.PinCheckPojo;
import quaviria.recharge.pay.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bottom_Recharge extends Fragment {

    RecyclerView recyclerView, money_Recycler;
    LinearLayout reports, paymentrequest, dmt_data;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    ViewPager viewPager;
    /**
     * Set only when a slider response succeeds; the page listener loops to this value, so it must
     * equal the length of dots.
     */
    private int dotscount;
    private ImageView[] dots;
    LinearLayout sliderDotspanel;
    DatabaseHelper databaseHelper;

    /**
     * Holds the slides of the latest successful response; it is cleared before each refill so
     * entries don't accumulate.
     */
    ArrayList<slider_pojo.CircleListBean> viepager = new ArrayList<>();
    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();

    /**
     * Six drawable ids handed to both grids unchanged; only the name and image-string arrays
     * differ between them.
     */
    int[] imgItesm = {R.drawable.ic_prepaid, R.drawable.ic_postpaid, R.drawable.ic_dishtv, R.drawable.ic_elect, R.drawable.ic_gas_icon, R.drawable.landline};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_bottom__recharge, container, false);

        FirebaseApp.initializeApp(getActivity());
        reports = view.findViewById(R.id.reports);
        paymentrequest = view.findViewById(R.id.paymentrequest);
        recyclerView = view.findViewById(R.id.recycle);

        money_Recycler = view.findViewById(R.id.recycle2);


        databaseHelper = new DatabaseHelper(getActivity());

        viewPager = view.findViewById(R.id.viewPager);
        sliderDotspanel = view.findViewById(R.id.SliderDots);

        // The list is a field that outlives the view, so it is cleared before a recreated view
        // adds the rows again.
        servicespBeans.clear();
        servicespBeans.addAll(databaseHelper.getallunknwuncustomerhistory());

        // The arrays are sized to the row count; with zero rows the loop never runs and this grid
        // gets no adapter.
        String[] name_item = new String[servicespBeans.size()];
        String[] img_item = new String[servicespBeans.size()];

        for (int i = 0; i < servicespBeans.size(); i++) {

            // Each field re-reads the history through the helper and takes row i, so the helper
            // must return the rows in the order copied above.
            String name = databaseHelper.getallunknwuncustomerhistory().get(i).getName();
            String status = databaseHelper.getallunknwuncustomerhistory().get(i).getStatus();
            String img = databaseHelper.getallunknwuncustomerhistory().get(i).getIMG();
            name_item[i] = name;

            if (status.equalsIgnoreCase(null)) {
            }

            img_item[i] = img;


            // Each pass installs a new adapter over the full arrays; the one set on the last pass,
            // i = size - 1, sees every entry filled.
            recMethod(recyclerView, name_item, imgItesm, "Recharge", img_item);

        }

        // Same clear-then-add as the recharge list, for the same reason.
        billPaymentBeans.clear();
        billPaymentBeans.addAll(databaseHelper.getallbillhistory());

        String[] name_item1 = new String[billPaymentBeans.size()];
        String[] img_item1 = new String[billPaymentBeans.size()];

        for (int i = 0; i < billPaymentBeans.size(); i++) {

            String name = databaseHelper.getallbillhistory().get(i).getName();
            String status = databaseHelper.getallbillhistory().get(i).getStatus();
            String img = databaseHelper.getallbillhistory().get(i).getIMG();
            name_item1[i] = name;

            if (status.equalsIgnoreCase(null)) {
            }

            img_item1[i] = img;

            // The bill grid passes the same drawable array and the same "Recharge" status string
            // as the recharge grid.
            recMethod(money_Recycler, name_item1, imgItesm, "Recharge", img_item1);


        }

        // Replaces whatever fragment is in R.id.frame with BottomMore, tagged "a".
        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment = new BottomMore();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                // Nothing is added to the back stack, so Back does not return to this fragment
                // through the fragment manager.
                fragmentTransaction.commit();

            }
        });

        dmt_data = view.findViewById(R.id.dmt_data);
        // This panel opens nothing and only shows a short toast.
        dmt_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity(), "Service not Available", Toast.LENGTH_SHORT).show();
            }
        });

        paymentrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PaymentRequest receives its screen title through the "title" extra.
                Intent intent = new Intent(getActivity(), PaymentRequest.class);
                intent.putExtra("title", "Payment Request");
                getActivity().startActivity(intent);
            }
        });


        // Runs after every view is bound, because the response callback writes to viewPager and
        // sliderDotspanel.
        get_image();


        return view;
    }

    /**
     * Gives r a three-column grid and a new adapter on every call, replacing any earlier one; for
     * example 7 names lay out as rows of 3, 3 and 1.
     */
    void recMethod(RecyclerView r, String name[], int img[], String status, String image_String[]) {
        // Fixed size tells the RecyclerView that adapter changes won't alter its own dimensions,
        // so it skips a relayout for them.
        r.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        r.setLayoutManager(layoutManager);
        r.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter adapter = new BottomRechargeAdapter(getActivity(), img, name, status, image_String);
        r.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Shows a modal wait dialog, then enqueues the slider request; pages and dots are built only
     * when the response reports success.
     */
    private void get_image() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<slider_pojo> mslider_webservice = Api.getClint().slider_pojo_method("2133");
        mslider_webservice.enqueue(new Callback<slider_pojo>() {
            @Override
            public void onResponse(Call<slider_pojo> call, Response<slider_pojo> response) {
                // The dialog is closed first in both callbacks, whatever the outcome.
                dialog.dismiss();
                // The response can arrive after the fragment is detached, when getActivity() would
                // be null, so nothing is built then.
                if (isAdded() && response.isSuccessful()) {
                    slider_pojo slides = response.body();
                    // Any MESSAGE other than "SUCCESS" leaves the slider empty with no notice to
                    // the user.
                    if (slides.getMESSAGE().equals("SUCCESS")) {

                        String imagedataa;
                        viepager.clear();
                        // Each entry becomes a CircleListBean of (title, image path), in the order
                        // the response lists them.
                        for (int i = 0; i < response.body().getCircleList().size(); i++) {

                            imagedataa = response.body().getCircleList().get(i).getImagepath();
                            String Title = response.body().getCircleList().get(i).getTitle();
                            // Entries are appended to the field list, cleared above.
                            viepager.add(new slider_pojo.CircleListBean(Title, imagedataa));
                        }

                        ViewPagerAdapter_Dis viewPagerAdapter = new ViewPagerAdapter_Dis(getActivity(), viepager);
                        viewPager.setAdapter(viewPagerAdapter);
                        viewPagerAdapter.notifyDataSetChanged();
                        // Taking the count from the adapter keeps one dot per page the pager can
                        // select.
                        dotscount = viewPagerAdapter.getCount();
                        dots = new ImageView[dotscount];

                        for (int i = 0; i < dotscount; i++) {

                            dots[i] = new ImageView(getActivity());
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // setMargins takes pixels, so the 8 px gap between dots does not scale
                            // with screen density.
                            params.setMargins(8, 0, 8, 0);

                            sliderDotspanel.addView(dots[i], params);

                        }

                        // The first page starts active. With zero slides there is no dot.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                        }

                        // When a page is selected, all dots are reset and then the one at position
                        // is marked; with 3 pages, selecting page 2 leaves dots 0 and 1 inactive
                        // and dot 2 active.
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                                for (int i = 0; i < dotscount; i++) {
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                                }

                                // position lies in 0 to dotscount - 1 because the dot count came
                                // from this same adapter.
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
                // The toast is shown only while the fragment is attached, as in onResponse.
                dialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

}
