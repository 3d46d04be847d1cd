package unnamed;

/** Stands in for a Compose interface; ModifierScope extends it. */
public interface ModifierScopeBase {
}
