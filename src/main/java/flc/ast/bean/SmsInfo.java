package flc.ast.bean;

/**
 * One SMS of the device as the message list shows it; selected marks it for the backup.
 */
public class SmsInfo {

    public String address;
    public String body;
    public String date;
    public int type;
    private boolean selected;

    public SmsInfo(String address, String body, String date, int type) {
        this.address = address;
        this.body = body;
        this.date = date;
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
