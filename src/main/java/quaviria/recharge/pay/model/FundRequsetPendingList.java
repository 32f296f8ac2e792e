/*
 * Holds one fund request as read-only strings: pay mode, reference, amount, date, member type,
 * bank, agent, requester and request id. FundRequestPojo carries lists of these for the approved
 * and cancelled groups.
 */
package quaviria.recharge.pay.model;

/**
 * One fund request: what was asked for and paid, and who asked.
 */
public class FundRequsetPendingList {
    private String paymode;
    private String refrencenumbe;
    /**
     * The amount is kept as text, for example "2500", and is never parsed here.
     */
    private String ammount;
    private String date;
    private String membertype;
    private String bank;
    private String agentid;
    private String by;
    /**
     * An identifier such as "FR3", which a row shows as it stands.
     */
    private String requestid;

    public String getPaymode() {
        return paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getDate() {
        return date;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getBank() {
        return bank;
    }

    public String getAgentid() {
        return agentid;
    }

    public String getBy() {
        return by;
    }

    public String getRequestid() {
        return requestid;
    }
}
