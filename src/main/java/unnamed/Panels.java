/*
 * Emits a menu popup and its items as composable calls, and each call runs inside a composer
 * restart group. panel resolves its defaults and keeps three values in the composer's remembered
 * slots: a visibility holder, a transform origin and a position provider. It shows a Popup only
 * while the current or target visibility is true. panelItem resolves item defaults, caching the
 * item colors on the palette, then renders through PanelContent. Each function pairs its composer
 * start and end calls in order and gives the restart scope a lambda so the call can run again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class Panels {
    public static final PopupProperties defaultProperties = new PopupProperties(true, SecureFlagPolicy.Inherit, true, 0);

    /**
     * changed carries the caller's per-parameter change bits, and the PanelRestart lambda reruns this call
     * with the same arguments on recomposition.
     */
    public static final void panel(boolean visible, Function0 onDismiss, UiModifier modifier, long offset, ScrollPosition scrollState, PopupProperties properties,
            RoundedCornerShape shape, long color, float elevation, ContentLambda content, UiComposer composer, int changed) {
        composer.startRestartGroup(1725609375);
        // The visible slot gets 4 when composer.changed reports a new value and 2 otherwise, and a
        // fixed mask is or'd in with it.
        int flags = changed | (composer.changed(visible) ? 4 : 2) | 0x364b2d80;
        PopupProperties resolvedProperties;
        UiModifier resolvedModifier;
        ScrollPosition resolvedScrollState;
        RoundedCornerShape resolvedShape;
        // When shouldExecute reports nothing to do, skipToGroupEnd skips the body and the passed
        // values are kept for the restart.
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            // startDefaults and endDefaults bracket the resolution of default arguments.
            composer.startDefaults();
            // Bit 0 of changed with getDefaultsInvalid() false means the defaults were already
            // resolved, so the arguments are used as given.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedScrollState = scrollState;
                resolvedProperties = properties;
                resolvedShape = shape;
            } else {
                // Zero offset, packed as two floats.
                offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                // The defaults are a remembered scroll state, the menu container shape and color
                // from the current palette, the menu shadow elevation, the default popup
                // properties and an empty modifier. This branch replaces every optional argument,
                // including any the caller passed.
                resolvedScrollState = LayoutHelpers.rememberScroll(composer);
                resolvedShape = ShapeTokens.value(MenuTokens.CONTAINER_SHAPE, composer);
                color = ColorSchemes.fromToken((ColorPalette) composer.consume(PaletteLocals.PALETTE), MenuTokens.CONTAINER_COLOR);
                elevation = MenuDefaults.SHADOW_ELEVATION;
                resolvedProperties = defaultProperties;
                resolvedModifier = EmptyModifier.INSTANCE;
            }

            composer.endDefaults();
            // ComposerConstants.EMPTY marks an empty slot; the first composition stores a visibility holder starting
            // at false, and later ones reuse it.
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new MutableTransitionState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }

            MutableTransitionState visibility = (MutableTransitionState) remembered;
            // visible is written as the target on every pass, while currentState keeps its own
            // value.
            visibility.targetState.setValue(visible);
            // When both the current and target values are false, an empty replace group is emitted
            // and no popup is shown. If either one is true, the popup stays composed, for example
            // while current is still true after visible turns false.
            if (!(Boolean) visibility.currentState.getValue() && !(Boolean) visibility.targetState.getValue()) {
                composer.startReplaceGroup(1166965571);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1165905588);
                Object rememberedOrigin = composer.rememberedValue();
                if (rememberedOrigin == empty) {
                    // The transform origin starts at the center, and the same state is shared by
                    // the position callback and the menu content.
                    rememberedOrigin = new MutableValueState(new TransformOrigin(TransformOrigin.CENTER));
                    composer.updateRememberedValue(rememberedOrigin);
                }

                MutableValueState transformOrigin = (MutableValueState) rememberedOrigin;
                DensityImpl density = (DensityImpl) composer.consume(DensityLocals.DENSITY);
                boolean densityChanged = composer.changed(density);
                Object rememberedProvider = composer.rememberedValue();
                // The provider is built from offset and density, but it is rebuilt only when
                // density changes or the slot is empty; a new offset on its own reuses the
                // remembered provider.
                if (densityChanged || rememberedProvider == empty) {
                    rememberedProvider = new DropdownMenuPositionProvider(offset, density, new MenuPositionCallback(2, transformOrigin));
                    composer.updateRememberedValue(rememberedProvider);
                }

                // The popup gets the provider, the dismiss callback, the resolved properties and
                // the menu content wrapped as a composable lambda with a fixed key.
                Popup.show((DropdownMenuPositionProvider) rememberedProvider, onDismiss, resolvedProperties,
                        ComposeHelpers.composableLambda(-917492520, new DropdownMenuContent(resolvedModifier, visibility, transformOrigin, resolvedScrollState, resolvedShape, color, elevation, content), composer),
                        composer, 3504, 0);
                // Closes the replace group opened for the visible case.
                composer.end(false);
            }
        } else {
            // When nothing needs running, the body is skipped and the passed arguments are kept
            // for the restart lambda.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedScrollState = scrollState;
            resolvedProperties = properties;
            resolvedShape = shape;
        }

        // endRestartGroup() gives the restart scope; it is null when there is nothing to restart.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun gets the resolved values together with the caller's original changed bits,
            // not the computed flags.
            scope.block = new PanelRestart(visible, onDismiss, resolvedModifier, offset, resolvedScrollState, resolvedProperties, resolvedShape, color, elevation, content, changed);
        }
    }

    /**
     * Resolves the defaults for one menu item and renders it through PanelContent.render, using
     * the same restart-group steps as panel.
     */
    public static final void panelItem(ContentLambda text, Function0 onClick, UiModifier modifier, boolean enabled, MenuItemColors colors, PaddingValues padding, UiComposer composer, int changed) {
        composer.startRestartGroup(-532959117);
        // onClick's change state fills its slot with 32 when changed and 16 otherwise.
        int flags = changed | (composer.changed(onClick) ? 32 : 16) | 0x6cb6d80;
        MenuItemColors resolvedColors;
        PaddingValues resolvedPadding;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.startDefaults();
            int passedFlags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the 0x380000 bits of flags before they are passed on.
                passedFlags = flags & ~0x380000;
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedPadding = padding;
            } else {
                ColorPalette scheme = (ColorPalette) composer.consume(PaletteLocals.PALETTE);
                // The item color set is built once per scheme and cached in scheme.menuItemColors.
                MenuItemColors cached = scheme.menuItemColors;
                // The disabled colors are the token colors with their disabled opacities applied.
                resolvedColors = cached == null
                        ? (scheme.menuItemColors = new MenuItemColors(ColorSchemes.fromToken(scheme, ListTokens.LABEL_TEXT_COLOR),
                        ColorSchemes.fromToken(scheme, ListTokens.LEADING_ICON_COLOR),
                        ColorSchemes.fromToken(scheme, ListTokens.TRAILING_ICON_COLOR),
                        Colors.withAlpha(ColorSchemes.fromToken(scheme, ListTokens.DISABLED_LABEL_TEXT_COLOR), ListTokens.DISABLED_LABEL_TEXT_OPACITY),
                        Colors.withAlpha(ColorSchemes.fromToken(scheme, ListTokens.DISABLED_LEADING_ICON_COLOR), ListTokens.DISABLED_LEADING_ICON_OPACITY),
                        Colors.withAlpha(ColorSchemes.fromToken(scheme, ListTokens.DISABLED_TRAILING_ICON_COLOR), ListTokens.DISABLED_TRAILING_ICON_OPACITY))) : cached;
                passedFlags = flags & ~0x380000;
                resolvedPadding = MenuDefaults.ITEM_CONTENT_PADDING;
                resolvedModifier = EmptyModifier.INSTANCE;
                // The defaults branch also forces enabled to true, whatever the caller passed.
                enabled = true;
            }

            composer.endDefaults();
            // Masking with 0xffffffe clears bit 0 of the flags handed to the renderer.
            PanelContent.render(text, onClick, resolvedModifier, enabled, resolvedColors, resolvedPadding, composer, 0xffffffe & passedFlags);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedPadding = padding;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved arguments and the caller's original changed
            // bits.
            scope.block = new PanelItemRestart(text, onClick, resolvedModifier, enabled, resolvedColors, resolvedPadding, changed);
        }
    }
}
