package quaviria.recharge.pay.pojo;

/**
 * ERROR and MESSAGE, which every answer of the server carries. ERROR "0" is success.
 */
public class StatusPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
