package unnamed;

/** Stands in for Compose's TextLayoutResultProxy: the text field's current layout. */
public final class TextLayoutHolder {
    public final TextLayout value;

    public TextLayoutHolder(TextLayout value) {
        this.value = value;
    }
}
