package model;

/** An input picture of the effects camera: a bundled drawable, or a file when path is set. */
public class UploadItem {
    public int icon;
    public String path;

    public UploadItem(int icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public int getIcon() {
        return icon;
    }
}
