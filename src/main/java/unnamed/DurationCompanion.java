package unnamed;

/** kotlin.time's Duration companion (Duration.Companion), which carries nothing here. */
public class DurationCompanion {
}
