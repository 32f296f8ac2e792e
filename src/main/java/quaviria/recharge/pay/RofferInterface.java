package quaviria.recharge.pay;

/**
 * Told the amount of the plan that was tapped.
 */
public interface RofferInterface {
    void price(String value);
}
