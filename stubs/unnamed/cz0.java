package unnamed;

/** Stands in for Compose's pointer event pass: each event goes through Initial, Main and Final in turn. */
public enum cz0 { Initial, Main, Final }
