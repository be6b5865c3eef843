// Stand-in for an R8-outlined helper that the shrinker put in the androidx media package (obfuscated b_2):
// c(text) starts a StringBuilder with text.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
