/*
 * Shows support contact details from a web call and lets the user dial the support number.
 * onCreateView binds the text views, sets the dial click and requests details with an empty id. On
 * ERROR "0", each entry in the reply is written into the views and its phone number is kept in a
 * static field that the dial click reads. Until a reply arrives, that field holds an empty string,
 * so the dialer opens without a number.
 */
package quaviria.recharge.pay.frgaments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quaviria.recharge.pay.Api;
import quaviria.recharge.pay.Dialogclass;
import quaviria.recharge.pay.R;
import quaviria.recharge.pay.pojo.ContactPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Support extends Fragment {
    ImageView back;
    ImageView logovalue;
    TextView companyname,address,hangeoutid,supportemaile,supporttime,customersupport,calldata;
    /**
     * Static, so the number is shared by every Support instance and survives recreating the
     * fragment.
     */
    private static String mobilenumberdata = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragment_support, container, false);
        hangeoutid=V.findViewById(R.id.hangeoutid);
        companyname=V.findViewById(R.id.companyname);
        address=V.findViewById(R.id.address);
        supporttime=V.findViewById(R.id.supporttime);
        supportemaile=V.findViewById(R.id.supportemaile);
        customersupport=V.findViewById(R.id.customersupport);
        calldata=V.findViewById(R.id.calldata);
        calldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and places no call,
                // so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobilenumberdata, null));
                startActivity(intent);
            }
        });
        logovalue =V.findViewById(R.id.logovalue);
      // The request is sent with an empty id each time the view is created.
      contactdetaile("");


        return V;
    }

    private void contactdetaile(String id) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<ContactPojo> contactCall = Api.getClint().contactdetail(id);
        contactCall.enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
              progressDialog.dismiss();
                // A non-2xx reply is routed to onFailure, so it gets the same dismiss-and-toast
                // handling as a transport error.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                } else if (isAdded()) {
                    if (response.body().getERROR().equals("0")){
                        // Each entry overwrites the same views and mobilenumberdata, so with two
                        // entries the second one is shown and dialed; an empty list leaves the
                        // views as they were.
                        for (int i =0; i< response.body().getDetails().size(); i++) {
                            String CompanyName = response.body().getDetails().get(i).getCompanyName();
                            String SupportId = response.body().getDetails().get(i).getSupportId();
                            String Phon = response.body().getDetails().get(i).getPhon();
                            String OfficeAddress = response.body().getDetails().get(i).getOfficeAddress();
                             String HangoutId = response.body().getDetails().get(i).getHangoutId();
                            mobilenumberdata = Phon;
                            companyname.setText(CompanyName);
                            address.setText(OfficeAddress);
                            hangeoutid.setText(HangoutId);
                            customersupport.setText(Phon);
                            supportemaile.setText(SupportId);

                        }

                    }else if (response.body().getERROR().equals("9")){
                        // ERROR "9" passes the server message to the auth dialog; other codes fall
                        // through to a toast.
                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),
                                getActivity());
                    }else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                // Dismisses first, then shows the toast only while attached, since getActivity may
                // be null after detaching.
                progressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
