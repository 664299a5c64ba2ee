package androidx.compose.ui.graphics;

/** String helper that the app's build parked in this package. */
public final class c {
    private c() {
    }

    public static String h(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }
}
