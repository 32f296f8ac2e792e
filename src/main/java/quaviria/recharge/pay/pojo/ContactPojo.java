/*
 * Wraps a server reply: StatusPojo's ERROR and MESSAGE plus a list of support contacts. Each
 * contact is a DetailsBean holding plain strings for company, support id, phone, office address,
 * hangout id and image.
 */
package quaviria.recharge.pay.pojo;

import java.util.ArrayList;

public class ContactPojo extends StatusPojo {
    /**
     * Stays null until the object is filled from a reply.
     */
    private ArrayList<DetailsBean> Details;

    public ArrayList<DetailsBean> getDetails() {
        return Details;
    }

    /**
     * Static, so a contact can exist without an enclosing ContactPojo instance.
     */
    public static class DetailsBean {
        private String CompanyName;
        private String SupportId;
        private String Phon;
        private String OfficeAddress;
        private String HangoutId;
        private String Image;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getSupportId() {
            return SupportId;
        }

        public String getPhon() {
            return Phon;
        }

        public String getOfficeAddress() {
            return OfficeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public String getImage() {
            return Image;
        }
    }
}
