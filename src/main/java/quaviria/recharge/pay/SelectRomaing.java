package quaviria.recharge.pay;

/**
 * The plan tab of the "romaings" list.
 */
public class SelectRomaing extends BrowserOffer_frgmnet {
    public SelectRomaing() {
        key = "romaings";
    }
}
