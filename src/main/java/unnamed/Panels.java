package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class Panels {
    public static final wz0 defaultProperties = new wz0(true, w81.Inherit, true, 0);

    /**
     * changed carries the caller's per-parameter change bits, and the f6 lambda reruns this call
     * with the same arguments on recomposition.
     */
    public static final void panel(boolean visible, Function0 onDismiss, on0 modifier, long offset, d81 scrollState, wz0 properties,
            nb1 shape, long color, float elevation, vk content, j70 composer, int changed) {
        composer.X(1725609375);
        int flags = changed | (composer.g(visible) ? 4 : 2) | 0x364b2d80;
        wz0 resolvedProperties;
        on0 resolvedModifier;
        d81 resolvedScrollState;
        nb1 resolvedShape;
        // When O reports nothing to do, R skips the body and the passed values are kept for the
        // restart.
        if (composer.O(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.T();
            // Bit 0 of changed with y() false means the defaults were already resolved, so the
            // arguments are used as given.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedModifier = modifier;
                resolvedScrollState = scrollState;
                resolvedProperties = properties;
                resolvedShape = shape;
            } else {
                // Zero offset, packed as two floats.
                offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                resolvedScrollState = dx1.C(composer);
                resolvedShape = fc1.b(am0.E, composer);
                gj colorKey = am0.C;
                color = hj.c((fj) composer.j(hj.a), colorKey);
                elevation = om0.a;
                resolvedProperties = defaultProperties;
                resolvedModifier = ln0.a;
            }

            composer.r();
            // nl.a marks an empty slot; the first composition stores a visibility holder starting
            // at false, and later ones reuse it.
            Object remembered = composer.L();
            g91 empty = nl.a;
            if (remembered == empty) {
                remembered = new qp0(Boolean.FALSE);
                composer.f0(remembered);
            }

            qp0 visibility = (qp0) remembered;
            Boolean target = visible;
            // The target follows visible every time; content stays composed while either of the
            // two states is true, not only while visible is.
            visibility.c.setValue(target);
            if (!(Boolean) visibility.b.getValue() && !(Boolean) visibility.c.getValue()) {
                // The two branches use different group keys so the composer tells them apart.
                composer.W(1166965571);
                composer.q(false);
            } else {
                composer.W(1165905588);
                Object rememberedOrigin = composer.L();
                if (rememberedOrigin == empty) {
                    long origin = on1.b;
                    rememberedOrigin = ev.A(new on1(origin));
                    composer.f0(rememberedOrigin);
                }

                pp0 transformOrigin = (pp0) rememberedOrigin;
                ms density = (ms) composer.j(em.h);
                boolean densityChanged = composer.f(density);
                Object rememberedProvider = composer.L();
                // The offset provider is rebuilt on first composition and whenever density
                // changes.
                if (densityChanged || rememberedProvider == empty) {
                    rememberedProvider = new ey(offset, density, new p(2, transformOrigin));
                    composer.f0(rememberedProvider);
                }

                i7.a((ey) rememberedProvider, onDismiss, resolvedProperties,
                        am0.y(-917492520, new g6(resolvedModifier, visibility, transformOrigin, resolvedScrollState, resolvedShape, color, elevation, content), composer),
                        composer, 3504, 0);
                composer.q(false);
            }
        } else {
            composer.R();
            resolvedModifier = modifier;
            resolvedScrollState = scrollState;
            resolvedProperties = properties;
            resolvedShape = shape;
        }

        // s() gives the restart scope; it is null when there is nothing to restart.
        r21 scope = composer.s();
        if (scope != null) {
            scope.d = new f6(visible, onDismiss, resolvedModifier, offset, resolvedScrollState, resolvedProperties, resolvedShape, color, elevation, content, changed);
        }
    }

    public static final void panelItem(vk text, Function0 onClick, on0 modifier, boolean enabled, pm0 colors, iv0 padding, j70 composer, int changed) {
        composer.X(-532959117);
        int flags = changed | (composer.h(onClick) ? 32 : 16) | 0x6cb6d80;
        pm0 resolvedColors;
        iv0 resolvedPadding;
        on0 resolvedModifier;
        if (composer.O(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.T();
            int passedFlags;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                // passedFlags drops the 0x380000 bits on both paths.
                passedFlags = flags & ~0x380000;
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedPadding = padding;
            } else {
                fj scheme = (fj) composer.j(hj.a);
                // The item color set is built once per scheme and cached in scheme.a0.
                pm0 cached = scheme.a0;
                resolvedColors = cached == null
                        ? (scheme.a0 = new pm0(hj.c(scheme, tq.D), hj.c(scheme, tq.E), hj.c(scheme, tq.F),
                        bj.b(hj.c(scheme, tq.x), tq.y), bj.b(hj.c(scheme, tq.z), tq.A), bj.b(hj.c(scheme, tq.B), tq.C))) : cached;
                passedFlags = flags & ~0x380000;
                resolvedPadding = om0.b;
                resolvedModifier = ln0.a;
                enabled = true;
            }

            composer.r();
            // Only the low 28 bits of the flags are passed on.
            re0.d(text, onClick, resolvedModifier, enabled, resolvedColors, resolvedPadding, composer, 0xffffffe & passedFlags);
        } else {
            composer.R();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedPadding = padding;
        }

        r21 scope = composer.s();
        if (scope != null) {
            scope.d = new hp1(text, onClick, resolvedModifier, enabled, resolvedColors, resolvedPadding, changed);
        }
    }
}
