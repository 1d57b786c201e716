// Stand-in for Minecraft 1.21.11's ItemStack.
package net.minecraft.world.item

import net.minecraft.network.chat.Component

/** An item, by the name it shows. */
class ItemStack(val hoverName: Component)
