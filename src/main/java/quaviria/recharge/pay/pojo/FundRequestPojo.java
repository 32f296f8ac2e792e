/*
 * A reply holding StatusPojo's status plus two lists of FundRequsetPendingList. UserPaymentRequest
 * checks ERROR and then hands each list to its own adapter.
 */
package quaviria.recharge.pay.pojo;

import java.util.ArrayList;

import quaviria.recharge.pay.model.FundRequsetPendingList;

public class FundRequestPojo extends StatusPojo {
    private ArrayList<FundRequsetPendingList> Approved;
    private ArrayList<FundRequsetPendingList> Cancelled;

    public ArrayList<FundRequsetPendingList> getApproved() {
        return Approved;
    }

    public ArrayList<FundRequsetPendingList> getCancelled() {
        return Cancelled;
    }
}
