// Stand-in for lost reactive-library internals that unnamed/BufferOperator and PassThrough extend (see BaseOperator).
package unnamed;

/**
 * Stand-in for the upstream type of BaseOperator (see there).
 */
public interface Source<T> {
}
