package androidx.activity;

/**
 * The app's own string helper under this name (MsgRegActivity calls it): a builder that starts with the
 * given text, for addresses and queries put together piece by piece.
 */
public final class c_2 {

    private c_2() {
    }

    public static StringBuilder u(String start) {
        return new StringBuilder(start);
    }
}
