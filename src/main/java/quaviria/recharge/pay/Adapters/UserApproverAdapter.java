/*
 * Shows fund requests as folding cells in a RecyclerView, choosing labels by the static title held
 * in UserPaymentRequest. When that title is "PAYMENT STATUS", the request section and its divider
 * view are hidden and the fields show member type and bank. Any other title shows agent id,
 * requester name and request id. Tapping a cell toggles it, and getItemCount treats a null list as
 * empty.
 */
package quaviria.recharge.pay.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import quaviria.recharge.pay.R;
import quaviria.recharge.pay.UserPaymentRequest;
import quaviria.recharge.pay.model.FundRequsetPendingList;

public class UserApproverAdapter extends RecyclerView.Adapter<UserApproverAdapter.MyViewHolder> {

    public static String statustype = "";
    ArrayList<FundRequsetPendingList> trahislist;
    Context applicationContext;
    /**
     * Holds only the most recently inflated row; each holder keeps its own view, and binding does
     * not read this field.
     */
    View itemView;

    public UserApproverAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userapprovedlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FundRequsetPendingList report1 = trahislist.get(position);
        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.amount.setText("₹" + report1.getAmmount());
        holder.amount2.setText("₹" + report1.getAmmount());
        holder.date.setText(report1.getDate());
        // The static title is checked on every bind and must not be null, or equals throws.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            // agentId is the label view at R.id.agentid; the value goes into agentid at
            // R.id.agentids.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentid.setText(report1.getMembertype());
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            holder.name.setVisibility(View.GONE);
            // The three zeros leave the top, right and bottom drawables empty, so only the bank
            // icon shows, at the left.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
        } else {
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            holder.agentid.setText(report1.getAgentid());
            holder.name.setText(report1.getBy());
            holder.requsetid.setText(report1.getRequestid());
        }

        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false asks FoldingCell to animate the fold instead of skipping the animation.
                holder.fc.toggle(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so RecyclerView makes no bind calls.
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bytitle,agentId,byName,agentName,paymentmode, refrence, amount, amount2, date, agentid, name, requsetid;
        RelativeLayout userReqLayout;
        View reqView;
        FoldingCell fc;

        public MyViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.amount);
            amount2 = view.findViewById(R.id.text_amount);
            userReqLayout = view.findViewById(R.id.req_layout);
            reqView = view.findViewById(R.id.reqView);
            bytitle = view.findViewById(R.id.by);
            byName = view.findViewById(R.id.byname);
            agentId = view.findViewById(R.id.agentid);
            agentName = view.findViewById(R.id.agentname);
            paymentmode = view.findViewById(R.id.paymentmode);
            refrence = view.findViewById(R.id.refrence);
            date = view.findViewById(R.id.dated);
            agentid = view.findViewById(R.id.agentids);
            name = view.findViewById(R.id.name);
            requsetid = view.findViewById(R.id.requsetid);
            fc = view.findViewById(R.id.folding);
        }
    }



}
