package util.threadlocal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

/**
 * A hashtable-based stack store.
 * <p>
 *     The stacks are kept in a map indexed by the Thread object. This requires a periodic
 *     cleanup to remove the entries of dead threads.
 * </p>
 **/

public class HashtableStackStore implements StackStore {
    public Hashtable stacksByThread = new Hashtable();
    /**
     * Together with lastThread, this caches the last thread's stack so repeated calls from one
     * thread skip the lookup and the cleanup check.
     */
    public Stack currentStack;
    public Thread lastThread;
    public static final int MIN_CLEANUP_COUNT = 100;
    public static final int CLEANUP_LIMIT = 20000;
    public int accessCount = 0;

    public HashtableStackStore() {
    }

    /**
     * Returns the stack of the current thread, and periodically filters through the
     * table to remove any dead threads.
     * This table needs to be cleaned up periodically to prevent it from
     * building up with entries. The longer that it waits to collect entries, the
     * larger the footprint is going to be for the map. Alternatively, waiting too
     * often for cleanup can result in continual deletions and rehashes in the map.
     */
    public synchronized Stack getStack() {
        // Only the lookup is synchronized. The returned Stack is used outside the lock and is only
        // handed to the thread it is keyed by.
        if (Thread.currentThread() != lastThread) {
            lastThread = Thread.currentThread();
            currentStack = (Stack) stacksByThread.get(lastThread);
            // if no stack yet, create one.
            if (currentStack == null) {
                currentStack = new Stack();
                stacksByThread.put(lastThread, currentStack);
            }

            accessCount++;
            int currentSize = Math.max(1, stacksByThread.size());
            // The threshold drops as the map grows: 1 thread waits for 20000 switches, 50 threads
            // for 400, and 200 or more threads for the minimum of 100.
            if (accessCount > Math.max(MIN_CLEANUP_COUNT, CLEANUP_LIMIT/currentSize)) {
                // create a stack that can be used for collection of dead
                // threads to delete.
                Stack threadsToRemove = new Stack();
                // create iterator for the keys of the map.
                Enumeration keys = stacksByThread.keys();
                while (keys.hasMoreElements()) {
                    Thread threadToRemove = (Thread) keys.nextElement();
                    if (!threadToRemove.isAlive()) {
                        threadsToRemove.push(threadToRemove);
                    }
                }
                // Removal happens after enumeration ends, so the map is not changed while its keys
                // are read.
                Enumeration removeIterator = threadsToRemove.elements();
                while (removeIterator.hasMoreElements()) {
                    Thread threadToRemove = (Thread) removeIterator.nextElement();
                    stacksByThread.remove(threadToRemove);
                }
                // reset the access count so to give the clean up a break
                // If the cleanup is getting run all of the time, then we are
                // paying a large cost in obtaining the 'keys' enumeration.
                accessCount = 0;
            }
        }
        return currentStack;
    }

    /**
     * Does nothing, so a thread's stack stays until that thread has died and a cleanup pass runs.
     */
    public void release() {
    }
}
