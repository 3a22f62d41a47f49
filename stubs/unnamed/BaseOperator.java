// Stand-in for the reactive library's internal operator types that unnamed/BufferOperator and PassThrough use (see BaseOperator).
package unnamed;

/**
 * Stand-in for the reactive library's operator base that BufferOperator and PassThrough extend:
 * RxJava 2's counterpart (AbstractFlowableWithUpstream) is package-private and abstract, so those
 * two copies cannot extend it. It keeps the upstream source, as its callers need.
 */
public abstract class BaseOperator<T, R> {
    public final Source<T> source;

    protected BaseOperator(Source<T> source) {
        this.source = source;
    }
}
