/*
 * Function1 callback used either to prune stale observation records from a composition or as the
 * placement step of a scrolling or text-field layout. A constructor fixes owner, target and
 * intArg, and invoke casts them and its argument to the types that kind expects, so a mismatched
 * combination fails with ClassCastException. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three behaviors picked by kind: 0 drops stale observations, 1 places a scrolled child, any
 * other value places a text-field child following the cursor. intArg is the current token for
 * kind 0, the largest scroll offset for kind 1 and the viewport height otherwise.
 */
public final class LayoutVisitorAction implements Function1 {
    public final int kind;
    public final Object owner;
    public final int intArg;
    public final Object target;

    /**
     * Shorthand for the text-field case: kind 2 falls through to the default branch of invoke.
     */
    public LayoutVisitorAction(VerticalScrollLayout layout, MeasuredChild child, int viewportHeight) {
        this.kind = 2;
        this.owner = layout;
        this.target = child;
        this.intArg = viewportHeight;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                ObservationScope scope = (ObservationScope) this.owner;
                ObjectIntTable instances = (ObjectIntTable) target;
                CompositionHandle composition = (CompositionHandle) argument;
                // Pruning runs only while the scope still has this token and this same instance
                // table, and the composition is a CompositionState; otherwise nothing changes.
                if (scope.currentToken == this.intArg && Intrinsics.areEqual(instances, scope.trackedInstances) && composition instanceof CompositionState) {
                    // Walks the occupied slots group by group using the control bytes.
                    long[] metadata = instances.metadata;
                    // A metadata array shorter than two words yields a negative lastGroup and
                    // nothing is scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The group is skipped when all eight control bytes mark empty or
                            // deleted slots.
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // slots is 8 for every group before lastGroup and 7 when group
                                // equals lastGroup, because ~(group - lastGroup) >>> 31 is 0 for a
                                // negative difference and 1 for zero.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks an occupied slot.
                                    if ((0xffL & word) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object instance = instances.keys[index];
                                        // An entry whose stored int differs from intArg counts as
                                        // stale.
                                        boolean stale = instances.values[index] != this.intArg;
                                        if (stale) {
                                            // The scope is removed from the instance's observers.
                                            // A DerivedValue is dropped from derivedStates only
                                            // when no observers remain, and it is always removed
                                            // from the scope's dependency set when that set
                                            // exists.
                                            CompositionState state = (CompositionState) composition;
                                            TrackedSet observations = state.observations;
                                            ComposeHelpers.removeValue(observations, instance, scope);
                                            if (instance instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) instance;
                                                if (!observations.contains(derived)) {
                                                    state.derivedStates.remove(derived);
                                                }
                                                TrackedSet dependencies = scope.trackedDependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(instance);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The table entry is removed only after the observer
                                            // cleanup for that slot has finished.
                                            instances.removeValueAt(index);
                                        }
                                    }
                                    // Moves the next slot's control byte into the low 8 bits.
                                    word >>= 8;
                                }
                                // Only the 7-slot last group gives slots != 8, so the scan ends
                                // there.
                                if (slots != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            if (group == lastGroup) {
                                return Unit.INSTANCE;
                            }
                            group++;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollLayoutNode scrollNode = (ScrollLayoutNode) this.owner;
                int position = scrollNode.scrollState.valueState.getIntValue();
                // A negative scroll value is treated as 0.
                if (position < 0) {
                    position = 0;
                }
                // Position is clamped to 0..intArg: 300 with intArg 200 gives -200, applied to y
                // when vertical and to x otherwise.
                int offset = -(Math.min(position, this.intArg));
                boolean vertical = scrollNode.vertical;
                int x = !vertical ? offset : 0;
                if (!vertical) {
                    offset = 0;
                }
                PlacementContext placement = (PlacementContext) argument;
                // scrollPlacement is set only for the duration of this placeRelative call.
                placement.scrollPlacement = true;
                PlacementContext.placeRelative(placement, (MeasuredChild) target, x, offset);
                placement.scrollPlacement = false;
                return Unit.INSTANCE;
            }
            default: {
                VerticalScrollLayout layout = (VerticalScrollLayout) this.owner;
                MeasuredChild child = (MeasuredChild) target;
                PlacementContext placement = (PlacementContext) argument;
                // The layout result may be absent, in which case null is passed to cursorRect.
                TextLayoutHolder layoutHolder = (TextLayoutHolder) layout.layoutProvider.get();
                CursorRect cursorRect = TextFieldGeometry.cursorRect(placement, layout.cursorOffset, layout.mappedText, layoutHolder != null ? layoutHolder.value : null, false, child.width);
                // The vertical scroll offset is updated from the cursor rectangle, the viewport
                // height intArg and the child's height. The child is then placed at the negated,
                // rounded offset, e.g. an offset of 37.6 places it at y = -38.
                layout.scrollPosition.update(Axis.Vertical, cursorRect, this.intArg, child.height);
                PlacementContext.place(placement, child, 0, Math.round(-layout.scrollPosition.offset.getFloatValue()));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor; its parameter order (intArg, kind, owner, target) differs from the
     * field order.
     */
    public LayoutVisitorAction(int intArg, int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.intArg = intArg;
        this.target = target;
    }
}
