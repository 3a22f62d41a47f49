// Stand-in for the reactive library's internal operator types that unnamed/BufferOperator and PassThrough use (see BaseOperator).
package unnamed;

/**
 * Stand-in for the upstream type of BaseOperator (see there).
 */
public interface Source<T> {
}
