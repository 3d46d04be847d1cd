package unnamed;

/** Stands in for a Kotlin string template: a number between two texts. */
public final class NumberText {
    public static String between(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
