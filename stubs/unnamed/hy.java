package unnamed;

/** Stands in for a kotlin.time class that gy reads a static of only to have it initialized first. */
public final class hy {
    public static int a;
}
