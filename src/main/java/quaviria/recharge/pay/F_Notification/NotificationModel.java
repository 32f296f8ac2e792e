package quaviria.recharge.pay.F_Notification;

/**
 * A stored push message, kept as JSON in the "SaveAddress" preferences.
 */
public class NotificationModel {
    private String title;
    private String message;

    public NotificationModel(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getmessage() {
        return message;
    }
}
