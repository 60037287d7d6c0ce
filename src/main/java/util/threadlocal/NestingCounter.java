package util.threadlocal;

/**
 * A nesting counter to provide the ability to track the nesting of something
 * that needs to be incremented and decremented.
 * <p>
 *     This nesting counter keeps track of a depth count but does not provide
 *     any semantics on what this means or when to increment or decrement
 *     the count.
 * </p>
 * <p>
 *     Each increment call should be matched by a decrement call to keep
 *     the count accurate.
 * </p>
 */
public interface NestingCounter {

    /**
     * Decrement the nesting level.
     */
    void decrement();

    /**
     * Releases any resources held for the current thread, if the implementation holds any.
     */
    void release();

    /**
     * Increment the counter.
     */
    void increment();


    /**
     * Query the current state of the counter.
     *
     * @return <code>true</code> if the count is non-zero;
     * <code>false</code> if the count is zero.
     */
    boolean isActive();
}
