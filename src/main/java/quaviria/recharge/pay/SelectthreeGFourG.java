package quaviria.recharge.pay;

/**
 * The plan tab of the "gg" list.
 */
public class SelectthreeGFourG extends BrowserOffer_frgmnet {
    public SelectthreeGFourG() {
        key = "gg";
    }
}
