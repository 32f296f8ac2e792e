/*
 * Renders fund requests from the usercanclelist layout as folding cells. The static title in
 * UserPaymentRequest picks one of two display modes, as in the approver list. For "PAYMENT STATUS"
 * the request section and divider are hidden and the fields show member type and bank. Any other
 * title shows agent id, requester and request id. Binding only copies fields from the list item,
 * and tapping a cell toggles it.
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

public class UserCancleAdapter extends RecyclerView.Adapter<UserCancleAdapter.MyViewHolder> {

    public static String statustype = "";
    ArrayList<FundRequsetPendingList> trahislist;
    Context applicationContext;
    /**
     * Overwritten by every onCreateViewHolder call; holders keep their own view references.
     */
    View itemView;

    public UserCancleAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercanclelist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // position indexes the shared list directly, so the list must not shrink without a notify
        // call.
        FundRequsetPendingList report1 = trahislist.get(position);
        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.amount.setText("₹" + report1.getAmmount());
        holder.amount2.setText("₹" + report1.getAmmount());
        holder.date.setText(report1.getDate());
        // Any other title, including an empty one, falls to the agent and request branch.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            holder.agentId.setText("Member Type");
            // The by label is retitled to Bank, and byName below receives the bank name instead of
            // the requester.
            holder.bytitle.setText("Bank");
            holder.agentid.setText(report1.getMembertype());
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            holder.name.setVisibility(View.GONE);
            // Sets the piggy bank icon as the label's left drawable, with no top, right or bottom
            // drawable.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
        } else {
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            // Only this mode fills requsetid; the other mode hides userReqLayout and leaves
            // requsetid untouched.
            holder.requsetid.setText(report1.getRequestid());
            holder.agentid.setText(report1.getAgentid());
            holder.name.setText(report1.getBy());
        }


        // Each bind installs a fresh listener over the old one, and it toggles the cell of the
        // holder it was bound with.
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.fc.toggle(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }

    }

    /**
     * agentId is the label at R.id.agentid, while agentid at R.id.agentidss holds the value.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bytitle,agentId,byName,agentName,paymentmode, refrence, amount, amount2, date, requsetid, agentid,name;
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
            requsetid = view.findViewById(R.id.requsetid);
            agentid = view.findViewById(R.id.agentidss);
            fc = view.findViewById(R.id.folding);
            name = view.findViewById(R.id.name);
        }
    }


}
