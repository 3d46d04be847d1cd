package unnamed;

/** Stands in for the modifier of a drag-and-drop manager; making it attaches the root node to the manager. */
public final class DragAndDropModifier {
    public DragAndDropModifier(DragEventListener manager) {
        manager.root.owner = manager;
    }
}
