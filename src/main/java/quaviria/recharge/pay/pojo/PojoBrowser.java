/*
 * A reply holding the status fields plus one RDATA with an operator's plans.
 */
package quaviria.recharge.pay.pojo;

public class PojoBrowser extends StatusPojo {
    /**
     * The field has the same name as its type, which Java allows because fields and types live in
     * separate namespaces.
     */
    private RDATA RDATA;

    public RDATA getRDATA() {
        return RDATA;
    }
}
