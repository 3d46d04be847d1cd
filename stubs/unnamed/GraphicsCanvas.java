package unnamed;

/** Stands in for Compose's graphics Canvas interface (androidx.compose.ui.graphics.Canvas). */
public interface GraphicsCanvas {
}
