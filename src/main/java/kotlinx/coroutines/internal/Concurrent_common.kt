/*
 * value wraps AtomicReference get and set. loop rereads the value and calls action forever, and is
 * left only by a return or throw from action.
 */
package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

public var <T> AtomicReference<T>.value: T
    get() = get()
    set(value) { set(value) }

public inline fun <T> AtomicReference<T>.loop(action: (AtomicReference<T>, T) -> Unit): Nothing {
    while (true) {
        action.invoke(this, value)
    }
}
