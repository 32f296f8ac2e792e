package quaviria.recharge.pay;

/**
 * The plan tab of the "frcs" list.
 */
public class SelectFRC extends BrowserOffer_frgmnet {
    public SelectFRC() {
        key = "frcs";
    }
}
