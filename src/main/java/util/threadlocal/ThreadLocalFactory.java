package util.threadlocal;

import java.util.Stack;

/**
 * Create ThreadLocal instances for holding TLS for the nesting counters and stacks.
 */
public class ThreadLocalFactory implements ThreadStateFactory {

    /**
     * Default no-argument constructor.
     */
    public ThreadLocalFactory() {
    }

    @Override
    public StackStore createStackStore() {
        return new ThreadLocalStack();
    }

    @Override
    public NestingCounter createCounter() {
        return new ThreadLocalCounter();
    }

    /**
     * A ThreadLocal-based nesting counter. This Counter stores state in TLS.
     **/
    public static class ThreadLocalCounter extends ThreadLocal implements
            NestingCounter {

        public ThreadLocalCounter() {
        }

        /**
         * Typesafe access to object in the ThreadLocal.
         *
         * @return The state for the current ThreadLocal.
         */
        public CounterState currentState() {
            // get() runs initialValue on a thread's first access or after remove(), so each thread
            // starts with its own zero count.
            return (CounterState) this.get();
        }

        @Override
        public Object initialValue() {
            return new CounterState();
        }

        /**
         * Decrement the nesting level.
         */
        public void decrement() {
            CounterState state = currentState();
            state.count--;
        }

        /**
         * Removes the value of the current thread from the ThreadLocal.
         */
        public void release() {
            // The next access after remove() creates a fresh state, so the count starts again at
            // zero.
            this.remove();
        }

        /**
         * Increment the nesting level.
         */
        public void increment() {
            CounterState state = currentState();
            state.count++;
        }

        @Override
        public boolean isActive() {
            CounterState state = currentState();
            // A negative count left by unmatched decrements also reports as active.
            return state.count != 0;
        }

        /**
         * An internal state wrapper class for a nesting count.
         */
        public static class CounterState {
            public int count = 0;
        }
    }

    /**
     * A ThreadLocal-based stack store. This stack store stores state in TLS.
     **/
    public static class ThreadLocalStack extends ThreadLocal implements
            StackStore {

        public ThreadLocalStack() {
        }

        @Override
        public Stack getStack() {
            return (Stack) this.get();
        }

        /**
         * Removes the stack of the current thread from the ThreadLocal, so that
         * the ThreadLocal no longer references the values stored in the Stack.
         */
        public void release() {
            this.remove();
        }

        @Override
        public Object initialValue() {
            // Each thread gets its own Stack. After release(), getStack returns a new empty one.
            return new Stack();
        }
    }
}
