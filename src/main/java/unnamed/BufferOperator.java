/*
 * Stores the capacity, the ordered and distinct switches and the Strategy for an operator over the
 * given source, which is passed on to BaseOperator; it adds no behaviour of its own.
 */
package unnamed;

public final class BufferOperator<T> extends BaseOperator<T, T> {
    public final boolean distinct;
    public final boolean ordered;
    public final int capacity;
    public final Strategy strategy;

    public BufferOperator(Source<T> source, int capacity, boolean ordered, boolean distinct, Strategy strategy) {
        super(source);
        this.capacity = capacity;
        this.ordered = ordered;
        this.distinct = distinct;
        this.strategy = strategy;
    }
}
