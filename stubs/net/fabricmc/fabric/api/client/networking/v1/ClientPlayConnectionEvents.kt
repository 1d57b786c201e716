// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.client.Minecraft

/** Fired when the client joins a server's play phase and when it leaves. */
object ClientPlayConnectionEvents {
    val JOIN = Event<Join> { all -> Join { handler, sender, client -> all.forEach { it.onPlayReady(handler, sender, client) } } }
    val DISCONNECT = Event<Disconnect> { all -> Disconnect { handler, client -> all.forEach { it.onPlayDisconnect(handler, client) } } }

    fun interface Join {
        fun onPlayReady(handler: Any?, sender: Any?, client: Minecraft)
    }

    fun interface Disconnect {
        fun onPlayDisconnect(handler: Any?, client: Minecraft)
    }
}
