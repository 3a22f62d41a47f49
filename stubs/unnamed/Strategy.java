package unnamed;

/**
 * Stand-in for the overflow strategy type that BufferOperator keeps (see BaseOperator).
 */
public interface Strategy {
}
