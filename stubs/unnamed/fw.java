package unnamed;

/** Stands in for Compose's drag-and-drop manager type (implemented by DragEventListener). */
public interface fw {
}
