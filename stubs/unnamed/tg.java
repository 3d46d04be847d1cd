package unnamed;

/** Stands in for Compose's graphics Canvas interface (lost name). */
public interface tg {
}
