package unnamed;

/**
 * The input state KeyboardListener passes along; it has no members yet.
 */
public class InputState {
}
