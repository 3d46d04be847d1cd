package unnamed;

/** Stands in for kotlin.jvm.internal.Lambda: the base its callers' lambda classes extend. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
