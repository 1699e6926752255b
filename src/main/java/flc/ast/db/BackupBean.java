package flc.ast.db;

/**
 * What every backup row has: its generated id and the time it was made. The selection flag is only
 * for the list screens; it is transient, so it is neither stored nor written by gson.
 */
public abstract class BackupBean {

    public int id;
    public long createTime;
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
