package unnamed;

/**
 * Stand-in for the upstream type of BaseOperator (see there).
 */
public interface Source<T> {
}
