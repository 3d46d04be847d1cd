package unnamed;

/** Stands in for Compose's TraverseDescendantsAction, a traversal's answer: go on into the subtree, skip it, or stop the walk. */
public enum TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
