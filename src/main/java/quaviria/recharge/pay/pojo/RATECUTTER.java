/*
 * A plan of the RATECUTTER category, with FULLTT's fields and nothing added.
 */
package quaviria.recharge.pay.pojo;

public class RATECUTTER extends FULLTT {
}
