/*
 * A plan of the COMBO category, with FULLTT's fields and none of its own.
 */
package quaviria.recharge.pay.pojo;

public class COMBO extends FULLTT {
}
