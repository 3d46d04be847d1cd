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
 * and composes a restart scope again when a state read in it is set. CompositionWriter
 * extends it with the key hash; a composition's composer is a CompositionWriter.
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
            for (Group g = this; g != null; g = g.parent) {
                if (g.dropped) {
                    return false;
                }
            }
            return true;
        }

        /** The outermost views of the nodes under this group, in order. */
        void collect(List<View> out) {
            for (Group k : kids) {
                if (k.node != null) {
                    out.add(k.node.outer());
                } else {
                    k.collect(out);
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
            Frame f = this;
            while (f.views == null) {
                f = f.up;
            }
            return f;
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
    void run(Group g, RecomposeScope scope) {
        Frame f = scope == null ? new Frame(null, root, root.kids.isEmpty(), root.kids)
                : new Frame(null, g.parent, false, new ArrayList<>(List.of(g)));
        f.views = new ArrayList<>();
        f.locals = g.locals;
        setHash(scope == null ? 0 : g.hash);
        top = f;
        inserting = f.inserting;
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
            for (Group o : f.old) {
                o.dropped = true;
            }
            root.kids = f.kids;
            root.node.setChildren(f.views);
        } else {
            Group n = g.parent;
            while (n.node == null) {
                n = n.parent;
            }
            ArrayList<View> views = new ArrayList<>();
            n.collect(views);
            n.node.setChildren(views);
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
            for (RecomposeScope s : scopes) {
                if (s.group.live()) {
                    run(s.group, s.block == null ? null : s);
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
        Frame f = top;
        Group g = null;
        for (int i = 0; i < f.old.size(); i++) {
            if (f.old.get(i).key == key) {
                g = f.old.remove(i);
                break;
            }
        }
        boolean created = g == null;
        if (created) {
            g = new Group(key, f.group);
        }
        f.kids.add(g);
        g.hash = compoundKeyHash;
        g.locals = f.locals;
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key);
        top = new Frame(f, g, created, new ArrayList<>(g.kids));
        inserting = created;
    }

    /** Closes the current group; a node group (isNode) hands its view to the enclosing node. */
    public void end(boolean isNode) {
        Frame f = top;
        Group g = f.group;
        if (!f.skipped) {
            for (Group o : f.old) {
                o.dropped = true;
            }
            g.kids = f.kids;
            g.slots.subList(f.slot, g.slots.size()).clear();
        }
        top = f.up;
        inserting = top.inserting;
        setHash(g.hash);
        if (g.node != null) {
            if (!f.skipped) {
                g.node.finish(f.views);
            }
            top.nodeFrame().views.add(g.node.outer());
        } else if (f.skipped) {
            g.collect(top.nodeFrame().views);
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startRestartGroup(int key) {
        startGroup(key);
        Group g = top.group;
        if (g.scope == null) {
            g.scope = new RecomposeScope(this, g);
        }
        g.scope.used = false;
        top.scope = g.scope;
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
        Frame f = top;
        if (f.slot == f.group.slots.size()) {
            f.group.slots.add(ComposerConstants.EMPTY);
        }
        return f.group.slots.get(f.slot++);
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

    static Function0 backAction(Group g) {
        Function0 found = g.node == null ? null : g.node.backAction;
        for (Group k : g.kids) {
            Function0 action = backAction(k);
            if (action != null) {
                found = action;
            }
        }
        return found;
    }
}
