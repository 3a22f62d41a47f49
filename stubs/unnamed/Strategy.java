// Stand-in for lost reactive-library internals that unnamed/BufferOperator and PassThrough extend (see BaseOperator).
package unnamed;

/**
 * Stand-in for the overflow strategy type that BufferOperator keeps (see BaseOperator).
 */
public interface Strategy {
}
