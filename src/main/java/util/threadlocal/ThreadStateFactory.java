package util.threadlocal;

/**
 * A factory to help support the creation of nesting counters and stacks.
 * <p>
 *     A factory pattern allows the ThreadLocal, map, or other mechanism to be
 *     created in a generic way.
 * </p>
 */
public interface ThreadStateFactory {

    /**
     * Create a stack store instance.
     *
     * @return A store to retain values.
     */
    StackStore createStackStore();

    /**
     * Create a nesting counter instance.
     *
     * @return A counter to retain the nesting level.
     */
    NestingCounter createCounter();
}
