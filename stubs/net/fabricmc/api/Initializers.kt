// Stand-in for Fabric Loader's entrypoint types.
package net.fabricmc.api

/** Started by the loader through a mod's main entrypoint. */
interface ModInitializer {
    fun onInitialize()
}

/** Started by the loader on the client through a mod's client entrypoint. */
interface ClientModInitializer {
    fun onInitializeClient()
}
