package quaviria.recharge.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quaviria.recharge.pay.Adapters.PlansAdapter;
import quaviria.recharge.pay.pojo.FULLTT;

/**
 * Tab showing the plans under its key, "fulltts" here; the Select* tabs reuse it for the other
 * categories. Tapping a plan opens Prepaid_Recharges with the amount filled
 * in.
 */
public class BrowserOffer_frgmnet extends Fragment implements RofferInterface {
        /**
         * The adapter is given the anonymous handler below, not this method.
         */
        @Override
    public void price(String value) {

    }

    RecyclerView recyclerView;
    public static String mobilenumber="";

    ArrayList<FULLTT> transactionList0;

    public static String opretorcode="";
    public static int operator_postion;


    PlansAdapter plansAdapter;

    /**
     * The Bundle key of the plan list this tab shows.
     */
    String key = "fulltts";

    public BrowserOffer_frgmnet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_browser_offer_frgmnet, container, false);
        recyclerView=view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RofferInterface rofferInterface=new RofferInterface() {
            @Override
            public void price(String value) {

                // For example, "199.5" becomes 200 and "149.4" becomes 149. A non-numeric value
                // throws NumberFormatException.
                int round = Math.round(Float.parseFloat(value)); // round off to int


                Intent it = new Intent(getActivity(), Prepaid_Recharges.class);
                it.putExtra("title", "PREPAID");

                // The static fields are set before startActivity so the new screen reads them on
                // creation.
                Prepaid_Recharges.mobiledata = mobilenumber;
                Prepaid_Recharges.opretorcode =opretorcode;
                Prepaid_Recharges.ammount = String.valueOf(round);

                startActivity(it);
                // Closes the hosting activity, so Back skips the plan list.
                getActivity().finish();

            }

        };

        // Requires arguments holding the key, as BrowserFrag.ViewPagerAdapter sets them.
        transactionList0=(ArrayList<FULLTT>)getArguments().getSerializable(key);

        // The tab's list goes in the fourth slot, and every other list is null.
        plansAdapter=new PlansAdapter(getActivity(),null,rofferInterface,transactionList0,null,null,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);


        return view;

    }
}
