/*
 * Lists the user's transactions and opens the payment-status screen. onCreateView sets up the
 * list, then asks the server for transactions with the stored token. The reply's ERROR code picks
 * the outcome: "0" fills the list, "9" shows the session-ended dialog, and any other code is shown
 * as a toast.
 */
package quaviria.recharge.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import quaviria.recharge.pay.Adapters.TransectionAdapter;
import quaviria.recharge.pay.pojo.TransectionPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports: the user's transactions from the server, and a way to the payment status.
 */
public class BottomMore extends Fragment {
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_more, container, false);
        recyclerView = view.findViewById(R.id.recycle);
        // The layout manager is set before any reply arrives, so the adapter set later can lay out
        // at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.payment_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserPaymentRequest.class);
                // The same "title" extra that BottomRechargeAdapter passes when it opens
                // UserPaymentRequest for "Credit Request".
                intent.putExtra("title", "PAYMENT STATUS");
                startActivity(intent);
            }
        });
        // When no token is stored, an empty string is sent, and the server's reply decides what
        // follows.
        String token = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
        Api.getClint().transections(token).enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                // A non-2xx reply is dropped without a message. A null activity means the fragment
                // was detached before the reply came, so the views are not touched.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                if (response.body().getERROR().equals("0")) {
                    recyclerView.setAdapter(new TransectionAdapter(getActivity(), response.body().getTransection()));
                } else if (response.body().getERROR().equals("9")) {
                    // Dialogclass.authdialog clears the stored login and returns the user to
                    // LoginActivity.
                    Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                } else {
                    Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // Same detach check as in onResponse.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
