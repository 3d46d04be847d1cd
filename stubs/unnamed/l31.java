package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef under this lost name: f is the value. */
public final class l31 {
    public Object f;
}
