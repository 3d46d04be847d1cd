package unnamed;

/** Stands in for Compose's traversal answer: go on into the subtree, skip it, or stop the walk. */
public enum zn1 { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
