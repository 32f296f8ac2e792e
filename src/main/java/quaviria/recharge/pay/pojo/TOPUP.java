/*
 * A plan of the TOPUP category, with FULLTT's fields and nothing added.
 */
package quaviria.recharge.pay.pojo;

public class TOPUP extends FULLTT {
}
