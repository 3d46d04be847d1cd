package unnamed;

public interface ModifierScope extends z60 {
}
