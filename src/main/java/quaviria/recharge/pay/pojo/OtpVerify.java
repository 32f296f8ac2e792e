/*
 * The OTP reply: the status fields plus a token id and the user type.
 */
package quaviria.recharge.pay.pojo;

public class OtpVerify extends StatusPojo {
    private String TOKENID;
    private String USERTYPE;

    public String getTOKENID() {
        return TOKENID;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }
}
