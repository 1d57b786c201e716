// Stand-in for Fabric API's ItemTooltipCallback.
package net.fabricmc.fabric.api.client.item.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** Lets listeners change an item's tooltip lines before they are shown. */
fun interface ItemTooltipCallback {
    fun getTooltip(stack: ItemStack, context: Any?, type: Any?, lines: MutableList<Component>)

    companion object {
        val EVENT = Event<ItemTooltipCallback> { all ->
            ItemTooltipCallback { stack, context, type, lines -> all.forEach { it.getTooltip(stack, context, type, lines) } }
        }
    }
}
