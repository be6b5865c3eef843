package text;

/** String checks the effects screen uses on tags. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
