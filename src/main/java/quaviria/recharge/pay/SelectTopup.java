package quaviria.recharge.pay;

/**
 * The plan tab of the "topups" list.
 */
public class SelectTopup extends BrowserOffer_frgmnet {
    public SelectTopup() {
        key = "topups";
    }
}
