/*
 * Displays the stored notification history and lets the user clear it. onCreate finds the views
 * and loads the JSON list from the SaveAddress preferences into the notifications field. It then
 * builds a RecyclerView whose adapter shares that same list. After confirmation in a SweetAlert
 * dialog, clearing wipes the preference file, empties the shared list and swaps the list view for
 * the empty-state image. When nothing is stored, loadData also clears the file and shows that
 * image.
 */
package quaviria.recharge.pay.F_Notification;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import quaviria.recharge.pay.R;

public class NotificationActivity extends AppCompatActivity {
    /**
     * loadData replaces this with the list it reads, so this initial object is never shown.
     */
    ArrayList<NotificationModel> notifications = new ArrayList<>();
    ImageView back, emty;
    TextView clearrr;
    SharedPreferences sharedPreferencesAddress;
    Gson gsonAddress;
    String MyPrefe = "SaveAddress";
    RecyclerViewAdapter Aadapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        back = findViewById(R.id.back);
        clearrr = findViewById(R.id.clearrr);
        recyclerView = findViewById(R.id.list);
        emty = findViewById(R.id.emty);

        clearrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(NotificationActivity.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to Clear successfully");

                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);

                pDialog.show();
                // The confirm button is looked up after show, once the dialog's views exist.
                Button ok = pDialog.findViewById(R.id.confirm_button);

                ok.setBackgroundDrawable(ContextCompat.getDrawable(NotificationActivity.this, R.drawable.sweetbuttonshape));

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        SharedPreferences sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
                        SharedPreferences.Editor editorAddress = sharedPreferencesAddress.edit();
                        // clear removes every key in the SaveAddress file, not only AddressSave,
                        // and commit finishes the write before the views change.
                        editorAddress.clear();
                        editorAddress.commit();
                        recyclerView.setVisibility(View.GONE);
                        // The adapter holds this same list object, so clearing it empties the
                        // adapter's data as well.
                        notifications.clear();
                        emty.setVisibility(View.VISIBLE);
                    }
                });


            }
        });

        // Must run before buldeRecyclerView, because the adapter keeps whichever list object
        // loadData leaves in notifications.
        loadData();

        buldeRecyclerView();


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void loadData() {
        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
        gsonAddress = new Gson();
        String json = sharedPreferencesAddress.getString("AddressSave", null);
        Type type = new TypeToken<ArrayList<NotificationModel>>() {
        }.getType();
        // Gson returns null when the key is absent, which leads to the empty-state branch.
        notifications = gsonAddress.fromJson(json, type);

        if (notifications == null) {
            notifications = new ArrayList<>();
            // Reached when nothing is stored; recyclerView and emty must already be found, which
            // onCreate does before calling loadData.
            SharedPreferences sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
            SharedPreferences.Editor editorAddress = sharedPreferencesAddress.edit();
            editorAddress.clear();
            editorAddress.apply();
            recyclerView.setVisibility(View.GONE);
            emty.setVisibility(View.VISIBLE);
        } else {
            // With stored entries the list view keeps its layout visibility, and only the empty
            // image is hidden.
            emty.setVisibility(View.GONE);
        }
    }

    public void buldeRecyclerView() {
        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // The adapter shares this list, so its deletions change notifications too.
        Aadapter = new RecyclerViewAdapter(notifications, NotificationActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(Aadapter);
        Aadapter.notifyDataSetChanged();
    }

}
