// Stand-in for Minecraft 1.21.11's ServerData.
package net.minecraft.client.multiplayer

/** A server entry, by the address it is reached at. */
class ServerData(val ip: String)
