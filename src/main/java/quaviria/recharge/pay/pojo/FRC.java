/*
 * A plan of the FRC category, with FULLTT's fields and nothing added.
 */
package quaviria.recharge.pay.pojo;

public class FRC extends FULLTT {
}
