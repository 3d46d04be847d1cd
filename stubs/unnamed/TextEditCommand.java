package unnamed;

/** Stands in for Compose's EditCommand: an edit applied to an EditBuffer. */
public interface TextEditCommand {
    void applyTo(EditBuffer buffer);
}
