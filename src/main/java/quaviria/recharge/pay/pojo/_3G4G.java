/*
 * A plan of the 3G4G category, which RDATA maps from the key "3G4G".
 */
package quaviria.recharge.pay.pojo;

public class _3G4G extends FULLTT {
}
