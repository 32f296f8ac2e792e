/*
 * Binds a list of Transection records to rows inflated from the transectionreportmenu layout in a
 * RecyclerView. The adapter keeps the caller's list by reference and only reads it. getItemCount
 * reports the list's size, and onBindViewHolder copies the record's opening, closing, credit and
 * debit amounts, transaction id, date and type into the text views that MyviewHolder looks up once
 * per row.
 */
package quaviria.recharge.pay.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import quaviria.recharge.pay.R;
import quaviria.recharge.pay.model.Transection;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Transection> transections;

    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transectionreportmenu, viewGroup, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int position) {

        // The list is shared with the caller, so any change to it needs a notify call before the
        // next bind.
        Transection transection = transections.get(position);
        myviewHolder.t1.setText("₹" + transection.getOpbancle());
        myviewHolder.t2.setText("₹" + transection.getClosebalnce());
        myviewHolder.t3.setText("₹" + transection.getCreditammount());
        myviewHolder.t4.setText("₹" + transection.getDebitammount());
        // No separator follows the label, so id 42 shows as Txn ID42.
        myviewHolder.transectionid.setText("Txn ID" + transection.getTxd_id());
        myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.type.setText(transection.getType());

    }

    @Override
    public int getItemCount() {
        return transections.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        /**
         * t1 to t4 hold the opening, closing, credit and debit amounts, in the order the
         * constructor looks them up.
         */
        TextView t1, t2, t3, t4, transectionid, datevalue, type;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            t1 = itemView.findViewById(R.id.opening_amount);
            t2 = itemView.findViewById(R.id.closing_amount);
            t3 = itemView.findViewById(R.id.credit_amount);
            t4 = itemView.findViewById(R.id.debit_amount);
            type = itemView.findViewById(R.id.type);
            datevalue = itemView.findViewById(R.id.datevalue);
            transectionid = itemView.findViewById(R.id.transectionid);
        }
    }


}
