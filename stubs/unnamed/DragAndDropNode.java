package unnamed;

import android.view.DragEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's drag-and-drop node: a tree of nodes with bounds; a node that accepts a
 * drag becomes a target and hears where the drag goes.
 */
public class DragAndDropNode {
    /** Visits one node of a walk. */
    public interface Visitor {
        TraverseDescendantsAction visit(DragAndDropNode node);
    }

    /** Size, width in the high and height in the low 32 bits. */
    public long size;
    public float left;
    public float top;
    public final List<DragAndDropNode> children = new ArrayList<>();
    public DragEventListener owner;
    public boolean accepts;
    public boolean target;
    public boolean started;
    public boolean inside;
    public boolean dropped;
    public boolean ended;
    /** The child target the drag is over. */
    public DragAndDropNode over;

    /** Started: a target hears that the drag began. */
    public void onStarted() {
        started = true;
    }

    /** Entered. */
    public void onEntered() {
        inside = true;
    }

    /** Exited: the child the drag was over is left too. */
    public void onExited() {
        inside = false;
        if (over != null) {
            over.onExited();
            over = null;
        }
    }

    /** Moved: the child target under the drag is entered, the one left is exited. */
    public void onMoved(DragAndDropEvent event) {
        DragEvent drag = (DragEvent) event.value;
        DragAndDropNode hit = null;
        for (DragAndDropNode child : children) {
            float x = drag.getX() - child.left;
            float y = drag.getY() - child.top;
            if (child.target && x >= 0 && y >= 0 && x < (child.size >>> 32) && y < (int) child.size) {
                hit = child;
            }
        }
        if (hit != over) {
            if (over != null) {
                over.onExited();
            }
            if (hit != null) {
                hit.onEntered();
            }
            over = hit;
        }
        if (hit != null) {
            hit.onMoved(event);
        }
    }

    /** Drop: handled by the child target under the drag, else by this node if it is a target. */
    public boolean onDrop() {
        if (over != null) {
            return over.onDrop();
        }
        dropped = target;
        return target;
    }
}
