/*
 * Marker interface adding no members to ModifierScopeBase.
 */
package unnamed;

public interface ModifierScope extends ModifierScopeBase {
}
