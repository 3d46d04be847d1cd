/*
 * Draws the connection card's body as two lines of text: the ConnectionInfo's title in the body
 * style, then its detail in the caption style. The kind and activity passed to the constructor are
 * not kept.
 */
package unnamed;

import com.calnobex.print.PrintActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The connection card's content: its title and detail. */
public final class ConnectionRowContent implements Function2 {
    public final ConnectionInfo info;

    public ConnectionRowContent(int kind, ConnectionInfo info, PrintActivity activity) {
        this.info = info;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // The styles are read from the composer on every call, so the card follows whatever
        // typography encloses it.
        TextStyles styles = (TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY);
        TextComponent.text(info.title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, styles.body, composer, 0, 131070);
        TextComponent.text(info.detail, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, styles.caption, composer, 0, 131070);
        return Unit.INSTANCE;
    }
}
