package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.IntRef: one int, count. */
public final class CountHolder {
    public int count;
}
