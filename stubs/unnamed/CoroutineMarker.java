package unnamed;

/** Stands in for kotlin.coroutines.intrinsics' suspension marker under the callers' name. */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
