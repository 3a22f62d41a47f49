// Stand-in for the reactive library's internal operator types that unnamed/BufferOperator and PassThrough use (see BaseOperator).
package unnamed;

/**
 * Stand-in for the overflow strategy type that BufferOperator keeps (see BaseOperator).
 */
public interface Strategy {
}
