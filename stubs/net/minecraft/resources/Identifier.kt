// Stand-in for Minecraft 1.21.11's Identifier.
package net.minecraft.resources

/** A namespaced path, such as mcc:icon. */
data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
    }
}
