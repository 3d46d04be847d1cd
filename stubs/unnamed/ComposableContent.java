package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a composable content lambda as PrinterScreenContent takes it; ContentLambda is one. */
public interface ComposableContent extends Function2 {
}
