package unnamed;

/** Stands in for Compose's PointerEventPass: each event goes through Initial, Main and Final in turn. */
public enum PointerEventPass { Initial, Main, Final }
