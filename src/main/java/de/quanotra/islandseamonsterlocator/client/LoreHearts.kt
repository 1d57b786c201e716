/*
 * Decides, on each tooltip render, whether the hovered item is an event fish order and, if so,
 * appends a heart icon after every tooltip line that names a known fish. Fish names are matched
 * case-insensitively as substrings, longest first. Colours become glyph components through
 * HeartGlyphs, which returns nothing until that colour's codepoint has been registered, so such
 * lines stay unchanged. Nothing happens unless the client flag reports an MCC Island connection.
 */
package de.quanotra.islandseamonsterlocator.client

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * Appends the heart colour of each listed fish to event fish order tooltips.
 *
 * Only the tooltip lines are changed; the item itself is untouched. It is
 * gated on being on an mccisland.net server.
 */
object LoreHearts {
    /**
     * Compared against the lowercased hover name with contains, so any item whose name includes
     * this phrase counts as an order.
     */
    private const val ORDER_ITEM_NAME = "event fish order"

    /** Fish name -> heart colour. */
    private val HEART_BY_NAME = mapOf(
        "Fern Flounder" to HeartColor.BLUE,
        "Coral Cod" to HeartColor.BLUE,
        "Glass Pike" to HeartColor.BLUE,
        "Mosaic Guppy" to HeartColor.BLUE,
        "Queenfish" to HeartColor.BLUE,
        "Mirrored Mahi" to HeartColor.BLUE,
        "Bluegill" to HeartColor.WHITE,
        "Midnight Gourami" to HeartColor.WHITE,
        "Painted Discus" to HeartColor.WHITE,
        "Pearlescent Betta" to HeartColor.WHITE,
        "Disco Discus" to HeartColor.WHITE,
        "Wreckfish" to HeartColor.WHITE,
        "Reef Anchovy" to HeartColor.PURPLE,
        "Crystalline Cod" to HeartColor.PURPLE,
        "Shardine" to HeartColor.PURPLE,
        "Ocean Moonfish" to HeartColor.PURPLE,
        "Nightmare Marlin" to HeartColor.PURPLE,
        "Floodfish" to HeartColor.PURPLE,
        "Silver Snook" to HeartColor.PINK,
        "Ancient Snapper" to HeartColor.PINK,
        "Sunken Koi" to HeartColor.PINK,
        "Blossom Betta" to HeartColor.PINK,
        "Sapphire Salmon" to HeartColor.PINK,
        "Cosmic Cod" to HeartColor.PINK,
        "Neon Tetra" to HeartColor.GREEN,
        "Sinharaja Salmon" to HeartColor.GREEN,
        "Daintree Guppy" to HeartColor.GREEN,
        "Viney Perch" to HeartColor.GREEN,
        "Green Terror Cichlid" to HeartColor.GREEN,
        "Torch Tarpon" to HeartColor.GREEN,
        "Coal Cod" to HeartColor.RED,
        "Emberpike" to HeartColor.RED,
        "Volcanic Surgeonfish" to HeartColor.RED,
        "Molten Goldfish" to HeartColor.RED,
        "Ashen Tilapia" to HeartColor.RED,
        "Blazing Betta" to HeartColor.RED,
        "Fungal Salmon" to HeartColor.ORANGE,
        "Frilled Mackerel" to HeartColor.ORANGE,
        "Ancient Fangtooth" to HeartColor.ORANGE,
        "Swampy Betta" to HeartColor.ORANGE,
        "Glowberry Guppy" to HeartColor.ORANGE,
        "Troutarium" to HeartColor.ORANGE,
        "Coral Angelfish" to HeartColor.YELLOW,
        "Butterfly Fish" to HeartColor.YELLOW,
        "Surgeonfish" to HeartColor.YELLOW,
        "Braincoral Betta" to HeartColor.YELLOW,
        "Parrotfish" to HeartColor.YELLOW,
        "Diamond Oarfish" to HeartColor.YELLOW,
    )

    /** [HEART_BY_NAME] keys lowercased, longest first, so the most specific fish wins in a line. */
    private val namesByLength = HEART_BY_NAME.entries
        .map { (name, color) -> name.lowercase() to color }
        .sortedByDescending { (name, _) -> name.length }

    fun addHearts(stack: ItemStack, lines: MutableList<Component>) {
        // The flag is read on every call because join and disconnect events can flip it between
        // renders.
        if (!IslandseamonsterlocatorClient.onMccIsland || !isOrder(stack)) return

        // Index 0, normally the item name, is never altered; an empty or single-line list leaves
        // the loop without work.
        for (index in 1 until lines.size) {
            val line = lines[index]
            val color = heartFor(line.string) ?: continue
            val heart = HeartGlyphs.icon(color) ?: continue
            // Appends to a copy rather than to the existing component and writes it back at the
            // same index, so line count and order are preserved.
            lines[index] = line.copy().append(" ").append(heart)
        }
    }

    private fun isOrder(stack: ItemStack): Boolean =
        stack.hoverName.string.lowercase().contains(ORDER_ITEM_NAME)

    private fun heartFor(text: String): HeartColor? {
        val line = text.lowercase()
        // Longest-first order matters when one name contains another: a line reading "Volcanic
        // Surgeonfish" also contains "surgeonfish", but the longer key is checked first, giving
        // RED instead of YELLOW. A line with no known name yields null.
        return namesByLength.firstOrNull { (name, _) -> line.contains(name) }?.second
    }
}
