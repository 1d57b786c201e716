/*
 * Tracks whether the client is connected to an mccisland.net host and hooks item tooltips into
 * LoreHearts. On join, the server address is checked and a shared volatile flag is set. Disconnect
 * clears that flag, and the tooltip callback consults it through LoreHearts.addHearts on every
 * render.
 */
package de.quanotra.islandseamonsterlocator.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents

class IslandseamonsterlocatorClient : ClientModInitializer {

    override fun onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register { _, _, client ->
            val address = client.currentServer?.ip
            onMccIsland = address != null && isMccIsland(address)
        }
        ClientPlayConnectionEvents.DISCONNECT.register { _, _ ->
            onMccIsland = false
        }

        ItemTooltipCallback.EVENT.register { stack, _, _, lines -> LoreHearts.addHearts(stack, lines) }
    }

    companion object {
        private const val DOMAIN = "mccisland.net"

        /** True while the player is connected to an mccisland.net server. */
        @Volatile
        var onMccIsland = false
            private set

        private fun isMccIsland(address: String): Boolean {
            // Host check ignores case and any trailing port, so "Play.MCCIsland.net:25565" becomes
            // "play.mccisland.net" and matches the subdomain rule; with no colon, the whole string
            // is kept.
            val host = address.lowercase().substringBeforeLast(':')
            return host == DOMAIN || host.endsWith(".$DOMAIN")
        }
    }
}
