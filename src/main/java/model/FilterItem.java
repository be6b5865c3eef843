package model;

/** One filter of the effects camera: its icon and name, and its selection and "new" flags. */
public class FilterItem {
    public int iconRes;
    public int nameRes;
    public boolean selected;
    public boolean newFlag;

    public FilterItem(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isNewFlag() {
        return newFlag;
    }
}
