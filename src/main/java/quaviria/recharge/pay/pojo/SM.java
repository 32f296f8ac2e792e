/*
 * A plan of the SM category, with FULLTT's fields and nothing added.
 */
package quaviria.recharge.pay.pojo;

public class SM extends FULLTT {
}
