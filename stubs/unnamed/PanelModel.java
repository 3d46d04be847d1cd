package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a composable content lambda under the name PrinterScreenContent uses; vk is one. */
public interface PanelModel extends Function2 {
}
