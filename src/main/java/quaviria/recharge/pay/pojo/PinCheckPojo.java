/*
 * The pin-check reply, which does not extend StatusPojo and carries its own ErrorCode, Status and
 * Message. It also holds the password check value and three service lists: recharge, bill payment
 * and DMT. In LoginTest, a pincheck Status of "3" leads to the blocked-account dialog.
 */
package quaviria.recharge.pay.pojo;

import java.util.ArrayList;

public class PinCheckPojo {
    private String ErrorCode;
    private String Status;
    private String Message;
    private String PasswordCheck;
    private ArrayList<RechargeBean> Recharge;
    private ArrayList<BillPaymentBean> BillPayment;
    private ArrayList<DMTBean> DMT;

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getPasswordCheck() {
        return PasswordCheck;
    }

    public ArrayList<RechargeBean> getRecharge() {
        return Recharge;
    }

    public ArrayList<BillPaymentBean> getBillPayment() {
        return BillPayment;
    }

    public ArrayList<DMTBean> getDMT() {
        return DMT;
    }

    /**
     * A service: its name, status ("0" is active) and image. Bill and DMT services have the same
     * shape.
     */
    public static class RechargeBean {
        /**
         * Name, status and image path are kept as text, with setters as well as getters.
         */
        private String Name;
        private String Status;
        private String IMG;

        public String getName() {
            return Name;
        }

        /**
         * Unlike the other reply classes, this bean can be built or changed by app code outside
         * deserialization.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }
    }

    /**
     * Adds nothing to RechargeBean. It exists so the bill list has its own element type while code
     * written for RechargeBean still accepts its items.
     */
    public static class BillPaymentBean extends RechargeBean {
    }

    /**
     * Like BillPaymentBean, this is an empty subtype that gives the DMT list its own element type.
     */
    public static class DMTBean extends RechargeBean {
    }
}
