package util.threadlocal;

import java.util.Stack;

/**
 * A stack of objects kept per thread.
 * <p>
 *     The release method can be used to release resources held by the store.
 * </p>
 */
public interface StackStore {
    /**
     * Returns the stack of the current thread.
     * @return The stack of the current thread.
     */
    Stack getStack();

    /**
     * Releases any resources held for the current thread, if the implementation holds any.
     */
    void release();
}
