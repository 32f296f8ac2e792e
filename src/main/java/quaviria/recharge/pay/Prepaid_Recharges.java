/*
 * Shows a recharge form filled in from static fields and hands its operator, circle and mobile to
 * the plan browser. The statics outlive the activity, so values set before this screen opens
 * appear in its fields.
 */
package quaviria.recharge.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * A prepaid recharge: mobile, operator, circle and amount, which the static fields fill when the
 * screen opens (the plan list sets them). "Browse Plans" lists the operator's plans.
 */
public class Prepaid_Recharges extends AppCompatActivity {
    /**
     * Shared by every instance. stateCode is also written back when plans are browsed.
     */
    public static String stateCode = "";
    public static String mobiledata = "";
    public static String opretorcode = "";
    public static String ammount = "";
    EditText mobile, operator, circle, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_recharges);
        setTitle(getIntent().getStringExtra("title"));
        mobile = findViewById(R.id.mobile);
        operator = findViewById(R.id.operator);
        circle = findViewById(R.id.circle);
        amount = findViewById(R.id.amount);
        // Copied once at creation, so later changes to the statics do not update a screen that is
        // already open.
        mobile.setText(mobiledata);
        operator.setText(opretorcode);
        circle.setText(stateCode);
        amount.setText(ammount);

        findViewById(R.id.browse_plans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BrowserFrag and BrowserOffer_frgmnet read these statics, so they are written
                // before BrowserFrag is started.
                stateCode = circle.getText().toString();
                BrowserFrag.opretorcode = operator.getText().toString();
                BrowserOffer_frgmnet.opretorcode = BrowserFrag.opretorcode;
                BrowserOffer_frgmnet.mobilenumber = mobile.getText().toString();
                startActivity(new Intent(Prepaid_Recharges.this, BrowserFrag.class));
            }
        });
    }
}
