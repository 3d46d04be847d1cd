package unnamed;

/** Stands in for a composable content lambda under the name PrinterScreenContent uses; vk is one. */
public interface PanelModel extends Action2 {
}
