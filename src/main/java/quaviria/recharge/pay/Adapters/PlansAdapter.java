/*
 * Shows one list of plans as rows and reports the tapped plan's amount through RofferInterface.
 * The constructor picks the list once. getItemCount and onBindViewHolder both read that same list,
 * so the row count and the bound items stay in step.
 */
package quaviria.recharge.pay.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import quaviria.recharge.pay.R;
import quaviria.recharge.pay.RofferInterface;
import quaviria.recharge.pay.pojo.COMBO;
import quaviria.recharge.pay.pojo.FRC;
import quaviria.recharge.pay.pojo.FULLTT;
import quaviria.recharge.pay.pojo.RATECUTTER;
import quaviria.recharge.pay.pojo.Romaing;
import quaviria.recharge.pay.pojo.SM;
import quaviria.recharge.pay.pojo.TOPUP;
import quaviria.recharge.pay.pojo._3G4G;

/**
 * Rows of plans (amount, description, validity) from whichever one of the category lists is
 * given. A tap tells the RofferInterface the plan's amount.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    Context context;
    RofferInterface rofferInterface;
    /**
     * Starts empty, so an adapter whose lists are all null shows zero rows instead of failing in
     * getItemCount.
     */
    List<? extends FULLTT> plans = Collections.emptyList();

    public PlansAdapter(Context context, Object unused, RofferInterface rofferInterface, ArrayList<FULLTT> fulltts,
                        ArrayList<TOPUP> topups, ArrayList<_3G4G> gg, ArrayList<RATECUTTER> ratecutters,
                        ArrayList<SM> sms, ArrayList<Romaing> romaings, ArrayList<COMBO> combos, ArrayList<FRC> frcs) {
        this.context = context;
        this.rofferInterface = rofferInterface;
        // Takes the first non-null list in this fixed order, so if both topups and combos are
        // given, only the topups are shown. Every element type must extend FULLTT for this loop to
        // compile.
        for (List<? extends FULLTT> list : Arrays.asList(fulltts, topups, gg, ratecutters, sms, romaings, combos, frcs)) {
            if (list != null) {
                // The caller's list itself is kept, so changing that list later changes what the
                // rows read.
                plans = list;
                break;
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final FULLTT plan = plans.get(position);
        // Example: a plan whose getRs() returns "199" shows as ₹199.
        holder.rs.setText("₹" + plan.getRs());
        holder.desc.setText(plan.getDesc());
        holder.validity.setText(plan.getValidity());
        // The listener captures this row's plan. A recycled holder gets a fresh listener at each
        // bind, so a tap reports the plan the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rofferInterface.price(plan.getRs());
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView rs, desc, validity;

        public MyViewHolder(View view) {
            super(view);
            rs = view.findViewById(R.id.rs);
            desc = view.findViewById(R.id.desc);
            validity = view.findViewById(R.id.validity);
        }
    }
}
