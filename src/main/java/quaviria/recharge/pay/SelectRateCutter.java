package quaviria.recharge.pay;

/**
 * The plan tab of the "ratecutters" list.
 */
public class SelectRateCutter extends BrowserOffer_frgmnet {
    public SelectRateCutter() {
        key = "ratecutters";
    }
}
