package quaviria.recharge.pay;

/**
 * The plan tab of the "sms" list.
 */
public class SelectSms extends BrowserOffer_frgmnet {
    public SelectSms() {
        key = "sms";
    }
}
