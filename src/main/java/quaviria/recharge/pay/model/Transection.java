/*
 * Holds one transaction report row as read-only strings: opening and closing balance, credit and
 * debit amounts, id, date and type. TransectionPojo carries a list of them.
 */
package quaviria.recharge.pay.model;

/**
 * One row of the transaction report.
 */
public class Transection {
    private String opbancle;
    private String closebalnce;
    /**
     * Credit and debit sit side by side on one row, each as unparsed text.
     */
    private String creditammount;
    private String debitammount;
    private String txd_id;
    private String date;
    private String type;

    public String getOpbancle() {
        return opbancle;
    }

    public String getClosebalnce() {
        return closebalnce;
    }

    public String getCreditammount() {
        return creditammount;
    }

    public String getDebitammount() {
        return debitammount;
    }

    public String getTxd_id() {
        return txd_id;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
