/*
 * Shows the user's profile and lets the name be changed. onCreateView reads the saved token from
 * the "tokenvalue" preferences and loads the profile, filling mobile number, email and name; the
 * user type comes straight from the "usertype" preferences. The save button reads the token again
 * and sends the edited name. On success, the returned name is stored as SHOPNAME and the Dashboard
 * activity is restarted. Both calls treat ERROR "0" as success and "9" as an auth problem, and
 * show the server message for any other code.
 */
package quaviria.recharge.pay.frgaments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quaviria.recharge.pay.Api;
import quaviria.recharge.pay.Dashboard;
import quaviria.recharge.pay.Dialogclass;
import quaviria.recharge.pay.R;
import quaviria.recharge.pay.pojo.UpdateUserProfilePojo;
import quaviria.recharge.pay.pojo.UserProfilePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Profile extends Fragment {
    Button savedata;
    TextView mobilenumber,usertype,emaileid;
    EditText dob,name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragment_profile, container, false);
        savedata=V.findViewById(R.id.savedata);
        mobilenumber=V.findViewById(R.id.mobilenumber);
        emaileid=V.findViewById(R.id.emaileid);
        name=V.findViewById(R.id.name);

        // A missing token reads as an empty string and is sent as is.
        String tokenvalue = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token","");
        userdata(tokenvalue);
        String type = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE).getString("user","");
        usertype=V.findViewById(R.id.usertype);
        usertype.setText(type);
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The token is read again at click time, so the request uses the value stored at
               // that moment, not the one from view creation.
               String tokenvalue = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token","");
                // Only the name field is sent; mobile number and email are display-only.
                updateuserdata(tokenvalue, name.getText().toString());
            }
        });
        return V;
    }

    private void userdata( String tokenid) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<UserProfilePojo> profileCall = Api.getClint().userprofiledata(tokenid);
        profileCall.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
              progressDialog.dismiss();
                // A non-2xx reply is wrapped in an HttpException and handed to onFailure, so every
                // failure takes one path: dismiss the dialog and, if attached, show a toast.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else if (isAdded()) {
                    // ERROR is compared as a string; "0" means the body carries the profile
                    // fields.
                    if (response.body().getERROR().equals("0")){
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();
                        mobilenumber.setText(MOBILENUMBER);
                        emaileid.setText(EMAIL);
                        name.setText(USERNAME);

                    }else if (response.body().getERROR().equals("9")){
                        // ERROR "9" passes the server message to Dialogclass.authdialog, with the
                        // activity given in both context arguments.
                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),
                                getActivity());
                    }else {
                        // Any other ERROR code shows the server's MESSAGE as a short toast.
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    private void updateuserdata( String tokenid , String username) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<UpdateUserProfilePojo> updateCall = Api.getClint().updateuserprofile(tokenid,username);
        updateCall.enqueue(new Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else if (isAdded()) {
                    // Same code scheme as the profile load.
                    if (response.body().getERROR().equals("0")){
                        // The returned name goes into "User_Detail" under SHOPNAME; apply() writes
                        // it in the background before Dashboard starts.
                        SharedPreferences detils = getActivity().getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                        SharedPreferences.Editor details_editorrr = detils.edit();
                        details_editorrr.putString("SHOPNAME", response.body().getUSERNAME());
                        details_editorrr.apply();
                        // Starts a fresh Dashboard and finishes the current activity so that the
                        // Dashboard shows the new name.
                        Intent  it = new Intent(getActivity(), Dashboard.class);
                        startActivity(it);
                        getActivity().finish();
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),
                                getActivity());
                    }else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
