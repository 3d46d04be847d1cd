package unnamed;

/** Stands in for Compose's DragAndDropManager type (implemented by DragEventListener). */
public interface DragAndDropManager {
}
