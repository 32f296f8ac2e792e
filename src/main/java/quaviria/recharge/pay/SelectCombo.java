package quaviria.recharge.pay;

/**
 * The plan tab of the "combos" list.
 */
public class SelectCombo extends BrowserOffer_frgmnet {
    public SelectCombo() {
        key = "combos";
    }
}
