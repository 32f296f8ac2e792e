/*
 * A reply holding the status fields plus the list of transaction report rows.
 */
package quaviria.recharge.pay.pojo;

import java.util.ArrayList;

import quaviria.recharge.pay.model.Transection;

public class TransectionPojo extends StatusPojo {
    /**
     * The field name matches its element type Transection.
     */
    private ArrayList<Transection> Transection;

    public ArrayList<Transection> getTransection() {
        return Transection;
    }
}
