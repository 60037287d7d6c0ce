package util.threadlocal;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * A ThreadMap-based nesting counter.
 * <p>
 *     The counts are kept in a map indexed by the Thread object. This requires a periodic
 *     cleanup to remove the entries of dead threads.
 * </p>
 */
public class ThreadMapCounter implements NestingCounter {
    public Hashtable countsByThread = new Hashtable();
    /**
     * These fields cache the last thread's entry, so repeated calls from one thread skip the map
     * lookup and the cleanup check.
     */
    public ThreadCount currentCount;
    public Thread lastThread;
    public static final int MIN_CLEANUP_COUNT = 100;
    public static final int CLEANUP_LIMIT = 20000;
    public int accessCount = 0;

    /**
     * Create a ThreadMapCounter instance.
     */
    public ThreadMapCounter() {
    }

    /**
     * Increment the nesting level.
     */
    @Override
    public void increment() {
        // The increment runs after the lock is released. Each ThreadCount is only returned to the
        // thread it is keyed by.
        currentCounter().count++;
    }

    /**
     * Returns the counter of the current thread, and periodically filters through the
     * table to remove any dead threads.
     * This table needs to be cleaned up periodically to prevent it from
     * building up with entries. The longer that it waits to collect entries, the
     * larger the footprint is going to be for the map. Alternatively, waiting too
     * often for cleanup can result in continual deletions and rehashs in the map.
     */
    public final synchronized ThreadCount currentCounter() {
        if (Thread.currentThread() != lastThread) {
            lastThread = Thread.currentThread();
            currentCount = (ThreadCount) countsByThread.get(lastThread);
            // if no counter yet, create one.
            if (currentCount == null ) {
                currentCount = new ThreadCount();
                countsByThread.put(lastThread, currentCount);
            }
            // Counts thread switches, not every call.
            accessCount++;
            int currentSize = Math.max(1, countsByThread.size());
            // The threshold drops as the map grows: 1 thread waits for 20000 switches, 50 threads
            // for 400, and 200 or more threads for the minimum of 100.
            if (accessCount > Math.max(MIN_CLEANUP_COUNT, CLEANUP_LIMIT/currentSize)) {
                List threadsToRemove = new ArrayList();
                // create iterator for the keys of the map.
                Enumeration keys = countsByThread.keys();
                while (keys.hasMoreElements()) {
                    Thread threadToRemove = (Thread) keys.nextElement();
                    if (!threadToRemove.isAlive()) {
                        threadsToRemove.add(threadToRemove);
                    }
                }
                Iterator i = threadsToRemove.iterator();
                while (i.hasNext()) {
                    Thread threadToRemove = (Thread) i.next();
                    countsByThread.remove(threadToRemove);
                }
                // reset the access count so to give the clean up a break
                // If the cleanup is getting run all of the time, then we are
                // paying a large cost in obtaining the 'keys' enumeration.
                accessCount = 0;
            }
        }
        // A dead thread's entry stays in the map until a cleanup pass removes it.
        return currentCount;
    }

    /**
     * Decrement the nesting level.
     */
    @Override
    public void decrement() {
        ThreadCount count = currentCounter();
        count.count--;
    }


    @Override
    public boolean isActive() {
        ThreadCount count = currentCounter();
        // A negative count left by unmatched decrements also reports as active.
        return count.count != 0;
    }


    /**
     * Nothing to release for the map-based counter.
     */
    @Override
    public void release() {
    }


    /**
     * The nesting count of a single thread.
     */
    public static class ThreadCount {
        public int count = 0;
    }

}
