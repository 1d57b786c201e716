// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event

/** The listeners of one event; [invoker] calls every registered one in order. */
class Event<T>(private val invokerOf: (List<T>) -> T) {
    private val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }

    fun invoker(): T = invokerOf(listeners)
}
