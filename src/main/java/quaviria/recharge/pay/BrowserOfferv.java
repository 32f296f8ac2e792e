/*
 * Lists the plans stored under "fulltts" in this fragment's arguments as a vertical list, using
 * PlansAdapter.
 */
package quaviria.recharge.pay;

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

public class BrowserOfferv extends Fragment implements RofferInterface{

    RecyclerView recyclerView;

    ArrayList<FULLTT> transactionList0;
    PlansAdapter plansAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_browser_offer,container,false);
        recyclerView=view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The callback given to the adapter has an empty body, so tapping a plan here does
        // nothing.
        RofferInterface rofferInterface=new RofferInterface() {
            @Override
            public void price(String value) {

            }
        };
            // Requires arguments that hold a "fulltts" list.
            transactionList0=(ArrayList<FULLTT>)getArguments().getSerializable("fulltts");

        // The plan list goes in the fourth slot, and every other list is null.
        plansAdapter=new PlansAdapter(getActivity(),null,rofferInterface,transactionList0,null,null,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);


        return view;
    }

    /**
     * The adapter is handed the anonymous callback above, not this method.
     */
    @Override
    public void price(String value) {

    }
}
