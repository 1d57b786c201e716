// Stand-in for Minecraft 1.21.11's client.
package net.minecraft.client

import net.minecraft.client.multiplayer.ServerData

class Minecraft {
    /** The server played on; null in singleplayer. */
    var currentServer: ServerData? = null
}
