package unnamed;

/** Stands in for a composable content lambda as PrinterScreenContent takes it; ContentLambda is one. */
public interface PanelModel extends Action2 {
}
