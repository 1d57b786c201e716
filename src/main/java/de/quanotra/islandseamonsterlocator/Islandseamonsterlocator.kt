package de.quanotra.islandseamonsterlocator

import net.fabricmc.api.ModInitializer

/**
 * Left empty; the client entrypoint does all the work.
 */
class Islandseamonsterlocator : ModInitializer {

    // all work happens in the client entrypoint
    override fun onInitialize() {
    }
}
