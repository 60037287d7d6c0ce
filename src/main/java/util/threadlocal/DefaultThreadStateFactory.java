package util.threadlocal;

/**
 * Create stack stores and nesting counters for thread state.
 * <p>
 *     This default factory creates map-based instances indexed by the Thread object.
 * </p>
 */
public class DefaultThreadStateFactory implements ThreadStateFactory {
    /**
     * Default constructor.
     */
    public DefaultThreadStateFactory() {
    }

    /**
     * Create a stack store.
     *
     * @return The stack store.
     */

    @Override
    public StackStore createStackStore() {
        // Map-based stores drop a dead thread's entry only during periodic cleanup, and their
        // release() does nothing.
        return new HashtableStackStore();
    }

    /**
     * Create a nesting counter.
     *
     * @return The nesting counter.
     */

    @Override
    public NestingCounter createCounter() {
        return new ThreadMapCounter();
    }

}
