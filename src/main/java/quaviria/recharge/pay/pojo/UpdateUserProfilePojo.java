/*
 * The profile-update reply: the status fields plus the stored user name.
 */
package quaviria.recharge.pay.pojo;

public class UpdateUserProfilePojo extends StatusPojo {
    private String USERNAME;

    public String getUSERNAME() {
        return USERNAME;
    }
}
