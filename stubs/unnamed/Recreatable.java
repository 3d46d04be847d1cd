package unnamed;

/**
 * Stands in for AndroidX's SavedStateRegistry.AutoRecreated (the view-model handles' OnRecreation):
 * the class that the saved-state registry names for the Restarter to make again after recreation.
 */
public class Recreatable {
}
