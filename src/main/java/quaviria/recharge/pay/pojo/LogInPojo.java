/*
 * The sign-in reply, extending OtpVerify so it also carries ERROR, MESSAGE, TOKENID and USERTYPE.
 * It adds the OTP check value and the user's name, mobile number and email.
 */
package quaviria.recharge.pay.pojo;

public class LogInPojo extends OtpVerify {
    private String OTPCheck;
    private String USERNAME;
    private String MOBILENUMBER;
    private String EMAIL;

    public String getOTPCheck() {
        return OTPCheck;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public String getEMAIL() {
        return EMAIL;
    }
}
