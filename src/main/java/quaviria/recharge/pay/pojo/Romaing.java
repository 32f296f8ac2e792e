/*
 * A plan of the Romaing category, with FULLTT's fields and nothing added.
 */
package quaviria.recharge.pay.pojo;

public class Romaing extends FULLTT {
}
