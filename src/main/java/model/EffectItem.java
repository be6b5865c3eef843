package model;

/** One effect of the effects camera's lists: a filter item's icon, name and flags, and its material flags. */
public class EffectItem extends FilterItem {
    public boolean materialAssetNewFlag;
    public boolean tObject;

    public EffectItem(int iconRes, int nameRes) {
        super(iconRes, nameRes);
    }

    public boolean isMaterialAssetNewFlag() {
        return materialAssetNewFlag;
    }

    /** True when the effect is a downloaded material rather than a built-in one. */
    public boolean isTObject() {
        return tObject;
    }
}
