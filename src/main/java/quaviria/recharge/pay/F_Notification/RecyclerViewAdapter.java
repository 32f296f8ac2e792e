/*
 * Lists stored notifications and lets the user delete one after confirming in a SweetAlert dialog.
 * The list is the caller's object, so removeAt changes the caller's list too. saveData then
 * serializes the whole remaining list to the AddressSave key in the SaveAddress preferences, the
 * same storage the messaging service adds to. Each row shows the entry's title and message.
 */
package quaviria.recharge.pay.F_Notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.List;

import quaviria.recharge.pay.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.CustomViewHolder> {


    SharedPreferences sharedPreferencesAddress;
    Gson gsonAddress;
    String MyPrefe = "SaveAddress";
    Context context;
    SharedPreferences.Editor editorAddress;
    private List<NotificationModel> list;
    private int lastPosition = -1;

    public RecyclerViewAdapter(List<NotificationModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {

        // i is the position at bind time, and the delete handler below captures it.
        final NotificationModel s = list.get(i);
        customViewHolder.title.setText(s.getTitle());
        customViewHolder.message.setText(s.getmessage());
        customViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be able to show a dialog window; NotificationActivity passes
                // itself.
                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");

                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);

                pDialog.show();
                Button ok = pDialog.findViewById(R.id.confirm_button);

                ok.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        // Removing first makes saveData write the list without the deleted entry.
                        removeAt(i);
                        saveData();
                    }
                });

            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * notifyItemRangeChanged rebinds rows from position onward so their handlers capture new
     * indices; deleting index 1 of 4 rebinds old rows 2 and 3 as 1 and 2.
     */
    public void removeAt(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }

    public void saveData() {
        sharedPreferencesAddress = context.getSharedPreferences(MyPrefe, Context.MODE_PRIVATE);
        editorAddress = sharedPreferencesAddress.edit();
        gsonAddress = new Gson();
        // An empty list is saved as [] rather than removing the key.
        String json = gsonAddress.toJson(list);
        Log.i("Address", json);
        editorAddress.putString("AddressSave", json);
        editorAddress.apply();
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per row and reused across binds.
         */
        protected TextView title, message;
        ImageView delete;

        public CustomViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            delete = itemView.findViewById(R.id.delete);
        }
    }


}
