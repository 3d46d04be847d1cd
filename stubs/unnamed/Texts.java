package unnamed;

/** Stands in for Kotlin's string template concatenation helper. */
public final class Texts {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
