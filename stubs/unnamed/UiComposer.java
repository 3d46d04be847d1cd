package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Jetpack Compose's Composer (runtime), plain: it runs composable lambdas, keeps
 * remembered values in a tree of groups, turns the nodes it is told to emit into Android views,
 * and composes a restart scope again when a state read in it is set. A composition's composer is
 * a CompositionWriter, the subclass that adds the calls ContentRenderer makes.
 */
public class UiComposer {
    static final ThreadLocal<UiComposer> COMPOSING = new ThreadLocal<>();

    /** A group: its key, remembered slots, child groups, and its node when it emits one. */
    static final class Group {
        final int key;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> kids = new ArrayList<>();
        UiNode node;
        RecomposeScope scope;
        LocalsMap locals;
        long hash;
        boolean dropped;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }

        boolean live() {
            for (Group group = this; group != null; group = group.parent) {
                if (group.dropped) {
                    return false;
                }
            }
            return true;
        }

        /** The outermost views of the nodes under this group, in order. */
        void collect(List<View> out) {
            for (Group child : kids) {
                if (child.node != null) {
                    out.add(child.node.outer());
                } else {
                    child.collect(out);
                }
            }
        }
    }

    /** A group being composed: the children taken from its last composition and the new ones. */
    static final class Frame {
        final Frame up;
        final Group group;
        final boolean inserting;
        final ArrayList<Group> old;
        final ArrayList<Group> kids = new ArrayList<>();
        ArrayList<View> views;
        LocalsMap locals;
        RecomposeScope scope;
        int slot;
        boolean skipped;

        Frame(Frame up, Group group, boolean inserting, ArrayList<Group> old) {
            this.up = up;
            this.group = group;
            this.inserting = inserting;
            this.old = old;
            if (up != null) {
                locals = up.locals;
                scope = up.scope;
            }
        }

        Frame nodeFrame() {
            Frame frame = this;
            while (frame.views == null) {
                frame = frame.up;
            }
            return frame;
        }
    }

    public boolean inserting;
    public long compoundKeyHash;
    public final Context context;
    final Group root = new Group(0, null);
    final LinkedHashSet<RecomposeScope> invalid = new LinkedHashSet<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    Frame top;
    Function2 content;

    /** locals are the values provided to the whole composition. */
    public UiComposer(Context context, LocalsMap locals) {
        this.context = context;
        root.node = new UiNode(context, new FrameLayout(context));
        root.locals = locals;
    }

    /** The view that holds the composed views. */
    public View getView() {
        return root.node.view;
    }

    /** Composes content into the view, and again whenever a state it read is set. */
    public void setContent(Function2 content) {
        this.content = content;
        run(root, null);
        recompose();
    }

    /** Composes the whole content (scope null) or one restart scope again. */
    void run(Group group, RecomposeScope scope) {
        Frame frame = scope == null ? new Frame(null, root, root.kids.isEmpty(), root.kids)
                : new Frame(null, group.parent, false, new ArrayList<>(List.of(group)));
        frame.views = new ArrayList<>();
        frame.locals = group.locals;
        setHash(scope == null ? 0 : group.hash);
        top = frame;
        inserting = frame.inserting;
        COMPOSING.set(this);
        try {
            if (scope == null) {
                content.invoke(this, 0);
            } else {
                scope.block.invoke(this, 1);
            }
        } finally {
            COMPOSING.remove();
            top = null;
        }
        if (scope == null) {
            for (Group stale : frame.old) {
                stale.dropped = true;
            }
            root.kids = frame.kids;
            root.node.setChildren(frame.views);
        } else {
            Group nodeGroup = group.parent;
            while (nodeGroup.node == null) {
                nodeGroup = nodeGroup.parent;
            }
            ArrayList<View> views = new ArrayList<>();
            nodeGroup.collect(views);
            nodeGroup.node.setChildren(views);
        }
    }

    /** Runs the invalidated scopes until none is left. */
    void recompose() {
        if (top != null) {
            return;
        }
        for (int round = 0; !invalid.isEmpty(); round++) {
            if (round == 100) {
                throw new IllegalStateException("Recomposition does not settle");
            }
            ArrayList<RecomposeScope> scopes = new ArrayList<>(invalid);
            invalid.clear();
            for (RecomposeScope scope : scopes) {
                if (scope.group.live()) {
                    run(scope.group, scope.block == null ? null : scope);
                }
            }
        }
    }

    /** Marks a scope to be composed again; on the main thread, at once unless composing. */
    void invalidate(RecomposeScope scope) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> invalidate(scope));
            return;
        }
        invalid.add(scope);
        recompose();
    }

    void recordRead(MutableValueState state) {
        if (top != null && top.scope != null) {
            top.scope.used = true;
            state.addReader(top.scope);
        }
    }

    void setHash(long hash) {
        compoundKeyHash = hash;
    }

    void startGroup(int key) {
        Frame frame = top;
        Group group = null;
        for (int i = 0; i < frame.old.size(); i++) {
            if (frame.old.get(i).key == key) {
                group = frame.old.remove(i);
                break;
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key, frame.group);
        }
        frame.kids.add(group);
        group.hash = compoundKeyHash;
        group.locals = frame.locals;
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key);
        top = new Frame(frame, group, created, new ArrayList<>(group.kids));
        inserting = created;
    }

    /** Closes the current group; a node group (isNode) hands its view to the enclosing node. */
    public void end(boolean isNode) {
        Frame frame = top;
        Group group = frame.group;
        if (!frame.skipped) {
            for (Group stale : frame.old) {
                stale.dropped = true;
            }
            group.kids = frame.kids;
            group.slots.subList(frame.slot, group.slots.size()).clear();
        }
        top = frame.up;
        inserting = top.inserting;
        setHash(group.hash);
        if (group.node != null) {
            if (!frame.skipped) {
                group.node.finish(frame.views);
            }
            top.nodeFrame().views.add(group.node.outer());
        } else if (frame.skipped) {
            group.collect(top.nodeFrame().views);
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startRestartGroup(int key) {
        startGroup(key);
        Group group = top.group;
        if (group.scope == null) {
            group.scope = new RecomposeScope(this, group);
        }
        group.scope.used = false;
        top.scope = group.scope;
    }

    /** Closes a restart group; gives its scope, or null when nothing in it read a state. */
    public RecomposeScope endRestartGroup() {
        RecomposeScope scope = top.group.scope;
        end(false);
        return scope.used ? scope : null;
    }

    /** Whether a composable body runs: when its inputs changed, it is forced, or it is new. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || (flags & 1) != 0 || inserting;
    }

    /** Keeps the current group as its last composition left it. */
    public void skipToGroupEnd() {
        top.skipped = true;
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        end(false);
    }

    /** The defaults of a restarted call are kept: nothing here makes them stale. */
    public boolean getDefaultsInvalid() {
        return false;
    }

    /** The next remembered slot of the group, or ComposerConstants.EMPTY when it holds none. */
    public Object rememberedValue() {
        Frame frame = top;
        if (frame.slot == frame.group.slots.size()) {
            frame.group.slots.add(ComposerConstants.EMPTY);
        }
        return frame.group.slots.get(frame.slot++);
    }

    public void updateRememberedValue(Object value) {
        top.group.slots.set(top.slot - 1, value);
    }

    /** Whether value differs from the one kept at this slot last time; keeps the new one. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public LocalsMap currentLocals() {
        return top.locals;
    }

    public Object consume(LocalKey key) {
        return top.locals.read(key);
    }

    /** Provides value for key to the rest of the current group. */
    public void provide(LocalKey key, Object value) {
        top.locals = top.locals.plus(key, value);
    }

    /** Starts a node group whose view is made by the policy and modifier set on it. */
    public void startReusableNode() {
        startGroup(125);
        top.views = new ArrayList<>();
    }

    public void createNode() {
        top.group.node = new UiNode(context, null);
    }

    /** The node made by an earlier composition stays; the setters update it. */
    public void useNode() {
    }

    /** The node of the current node group. */
    public UiNode node() {
        return top.group.node;
    }

    /** Starts a node group holding a view that factory makes on first composition. */
    @SuppressWarnings("unchecked")
    public <V extends View> V startView(int key, Function<Context, V> factory) {
        startGroup(key);
        top.views = new ArrayList<>();
        if (top.group.node == null) {
            top.group.node = new UiNode(context, factory.apply(context));
        }
        return (V) top.group.node.view;
    }

    /** Runs the back action of the last composed node that holds one; false when none does. */
    public boolean back() {
        Function0 action = backAction(root);
        if (action == null) {
            return false;
        }
        action.invoke();
        return true;
    }

    static Function0 backAction(Group group) {
        Function0 found = group.node == null ? null : group.node.backAction;
        for (Group child : group.kids) {
            Function0 action = backAction(child);
            if (action != null) {
                found = action;
            }
        }
        return found;
    }
}
