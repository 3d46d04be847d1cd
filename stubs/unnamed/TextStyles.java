package unnamed;

/** Stands in for Compose Material's Typography: the styles the screen uses. */
public final class TextStyles {
    public final TextStyleSpec headline;
    public final TextStyleSpec body;
    public final TextStyleSpec caption;

    public TextStyles(TextStyleSpec headline, TextStyleSpec body, TextStyleSpec caption) {
        this.headline = headline;
        this.body = body;
        this.caption = caption;
    }
}
