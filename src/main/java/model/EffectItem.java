package model;

/** One effect of the effects camera's lists: its icon and name, and its selection and "new" flags. */
public class EffectItem {
    public int iconRes;
    public int nameRes;
    public boolean selected;
    public boolean newFlag;
    public boolean materialAssetNewFlag;
    public boolean tObject;

    public EffectItem(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public boolean isMaterialAssetNewFlag() {
        return materialAssetNewFlag;
    }

    /** True when the effect is a downloaded material rather than a built-in one. */
    public boolean isTObject() {
        return tObject;
    }
}
