package quaviria.recharge.pay.pojo;

import java.io.Serializable;

/**
 * One plan: its amount, description and validity. The plans of the other categories have the same
 * shape and extend this class.
 */
public class FULLTT implements Serializable {
    private String rs;
    private String desc;
    private String validity;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }
}
