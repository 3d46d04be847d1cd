package unnamed;

/** Stands in for Compose's ScrollState under its lost name (Panels); ScrollPosition is it. */
public interface d81 {
}
