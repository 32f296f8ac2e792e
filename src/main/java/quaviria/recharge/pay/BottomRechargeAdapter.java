/*
 * Shows one tile per entry of name and opens a screen for the tapped tile. A status of "Recharge"
 * sends every tile to Prepaid_Recharges. Otherwise "Payment Request" opens PaymentRequest, "Credit
 * Request" opens UserPaymentRequest, and any other name gives a "Service not Available" toast. The
 * tile's name goes along as the "title" extra.
 */
package quaviria.recharge.pay;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Service tiles: a name and an icon each. With status "Recharge" a tap opens Prepaid_Recharges
 * for that service; otherwise the tile's name picks the screen.
 */
public class BottomRechargeAdapter extends RecyclerView.Adapter<BottomRechargeAdapter.MyViewHolder> {
    Context context;
    int[] img;
    String[] name;
    String status;
    String[] image_String;

    public BottomRechargeAdapter(Context context, int[] img, String[] name, String status, String[] image_String) {
        this.context = context;
        this.img = img;
        this.name = name;
        this.status = status;
        this.image_String = image_String;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String title = name[position];
        holder.name.setText(title);
        // Icons repeat when there are fewer icons than names: with 4 icons, position 6 uses
        // img[2]. img must not be empty, since taking a remainder by zero throws.
        holder.image.setImageResource(img[position % img.length]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> screen = null;
                // status is the same for all tiles, so it is checked first and overrides the title
                // matches.
                if (status.equals("Recharge")) {
                    screen = Prepaid_Recharges.class;
                } else if (title.equals("Payment Request")) {
                    screen = PaymentRequest.class;
                } else if (title.equals("Credit Request")) {
                    screen = UserPaymentRequest.class;
                }
                if (screen == null) {
                    Toast.makeText(context, "Service not Available", Toast.LENGTH_SHORT).show();
                } else {
                    // Started from the adapter's context with no new-task flag, so that context is
                    // expected to be an Activity.
                    context.startActivity(new Intent(context, screen).putExtra("title", title));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows name, not img.
        return name.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
        }
    }
}
