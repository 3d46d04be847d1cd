package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventListener implements View.OnDragListener, DragAndDropManager {
    public final DragAndDropNode root;
    public final DragTargetSet targets;
    public final DragAndDropModifier modifier;

    public DragEventListener() {
        DragAndDropNode node = new DragAndDropNode();
        node.size = 0L;
        this.root = node;
        this.targets = new DragTargetSet();
        this.modifier = new DragAndDropModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        DragAndDropEvent dragEvent = new DragAndDropEvent(17, event);
        switch (event.getAction()) {
            // The return value tells the platform whether this view wants the rest of the drag; the
            // tree walk sets accepted.
            case DragEvent.ACTION_DRAG_STARTED: {
                MutableBoolean accepted = new MutableBoolean();
                DragStartVisitor visitor = new DragStartVisitor(dragEvent, root, accepted);
                if (visitor.visit(root) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(root, visitor);
                }

                boolean result = accepted.value;
                java.util.Iterator<DragAndDropNode> iterator = targets.iterator();

                // Each collected target gets onStarted after the walk.
                while(iterator.hasNext()) {
                    iterator.next().onStarted();
                }

                return result;
            }
            case DragEvent.ACTION_DRAG_LOCATION:
                root.onMoved(dragEvent);
                return false;
            // The result reports whether the drop was handled.
            case DragEvent.ACTION_DROP:
                return root.onDrop();
            // The tree is told, then targets is emptied so the next drag starts fresh.
            case DragEvent.ACTION_DRAG_ENDED: {
                DragEndVisitor visitor = new DragEndVisitor(15, dragEvent);
                if (visitor.visit(root) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(root, visitor);
                }

                targets.clear();
                return false;
            }
            // Entered and exited go straight to the root.
            case DragEvent.ACTION_DRAG_ENTERED:
                root.onEntered();
                return false;
            case DragEvent.ACTION_DRAG_EXITED:
                root.onExited();
                return false;
            default:
                return false;
        }
    }
}
