/*
 * Operator from a Source of T to the same type T, with all behaviour taken from BaseOperator.
 */
package unnamed;

public final class PassThrough<T> extends BaseOperator<T, T> {
    public PassThrough(Source<T> source) {
        super(source);
    }
}
