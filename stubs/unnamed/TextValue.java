package unnamed;

/** Stands in for Compose's AnnotatedString: text as a semantics value. */
public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
