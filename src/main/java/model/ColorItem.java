package model;

/** A colour of the effects camera's colour list. */
public class ColorItem {
    public int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
