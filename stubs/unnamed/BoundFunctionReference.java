package unnamed;

/**
 * Stands in for Kotlin's bound function reference (kotlin.jvm.internal.FunctionReferenceImpl, whose
 * raw Function type javac can't join with Function2): the receiver it calls.
 */
public abstract class BoundFunctionReference {
    protected final Object receiver;

    protected BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
    }
}
