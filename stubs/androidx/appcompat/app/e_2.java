// Stand-in for an R8-outlined helper that the shrinker put in the appcompat package (obfuscated e_2):
// b(angle, length, base) is base - length * sin(angle), as FigureImageView's other branches write it out.
package androidx.appcompat.app;

public final class e_2 {
    private e_2() {
    }

    public static double b(double angle, double length, double base) {
        return base - length * Math.sin(angle);
    }
}
