/*
 * The profile reply, extending UpdateUserProfilePojo so it carries the status fields and user
 * name. It adds mobile number, email and date of birth.
 */
package quaviria.recharge.pay.pojo;

public class UserProfilePojo extends UpdateUserProfilePojo {
    private String MOBILENUMBER;
    private String EMAIL;
    private String DOB;

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getDOB() {
        return DOB;
    }
}
