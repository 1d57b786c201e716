/*
 * Tests the mod end to end through the example host. Each test builds a bitmap font from file and
 * row pairs, joins an address, then compares the tooltip lines the mod leaves. A heart shows up as
 * a glyph added after a lore line, so the assertions check each line's whole text and the style of
 * its last appended part. Fonts and the join come before each tooltip, since the asserted glyphs
 * depend on both.
 */
package de.quanotra.islandseamonsterlocator

import example.join
import example.leave
import example.loadFont
import example.loadMod
import example.tooltip
import net.minecraft.ChatFormatting
import net.minecraft.network.chat.FontDescription
import net.minecraft.network.chat.Style
import net.minecraft.resources.Identifier
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** Drives the mod through the example host, as the game does; each test loads the glyphs it needs. */
class ModTest {
    private val emojis = "mcc:_fonts/icon/emojis/"
    /**
     * Style is a data class, so the comparison against the mod's styles checks the font id, WHITE
     * and italic false field by field.
     */
    private val iconStyle = Style(FontDescription.Resource(Identifier("mcc", "icon")), ChatFormatting.WHITE, false)

    /**
     * loadMod returns early after its first call, so the mod's entrypoints start only once for the
     * whole run.
     */
    @BeforeEach
    fun load() = loadMod()

    /** Loads a font with a bitmap provider for each file and its rows of chars. */
    private fun font(vararg providers: Pair<String, List<String>>) =
        loadFont(providers.joinToString(",", """{"providers":[""", "]}") { (file, rows) ->
            """{"type":"bitmap","file":"$file","ascent":7,"chars":[${rows.joinToString { "\"$it\"" }}]}"""
        })

    /**
     * Component.string includes appended parts, so any added heart shows in these strings.
     */
    private fun texts(name: String, vararg lore: String) = tooltip(name, lore.toList()).map { it.string }

    @Test
    fun `each fish on an order gets its heart, the longest name winning`() {
        font("${emojis}heart.png" to listOf("\uE001"), "${emojis}heart_blue.png" to listOf("\uE002"), "${emojis}heart_yellow.png" to listOf("\uE003"))
        join("Play.MCCIsland.net:25565")
        // Only the two fish lines gain hearts; the item name and the Reward line stay as given.
        val lines = tooltip("Glass Pike Event Fish Order", listOf("Coral Cod", "2x Volcanic Surgeonfish", "Reward: 5 coins"))
        assertEquals(
            listOf("Glass Pike Event Fish Order", "Coral Cod \uE002", "2x Volcanic Surgeonfish \uE001", "Reward: 5 coins"),
            lines.map { it.string },
        )
        // subList(1, 3) takes the two fish lines; the last sibling of each is its heart.
        assertEquals(listOf(iconStyle, iconStyle), lines.subList(1, 3).map { it.siblings.last().style })
    }

    @Test
    fun `no hearts off the island, after leaving, or on other items`() {
        font("${emojis}heart_blue.png" to listOf("\uE002"))
        // An empty address is singleplayer, with no current server.
        for (address in listOf("", "notmccisland.net")) {
            join(address)
            assertEquals(listOf("Event Fish Order", "Coral Cod"), texts("Event Fish Order", "Coral Cod"))
        }
        join("mccisland.net")
        // A name without Event gets no heart, but the all-caps one does, so the name match ignores
        // case.
        assertEquals(listOf("Fish Order", "Coral Cod"), texts("Fish Order", "Coral Cod"))
        assertEquals(listOf("EVENT FISH ORDER", "Coral Cod \uE002"), texts("EVENT FISH ORDER", "Coral Cod"))
        // Leaving alone is enough: the same tooltip as before loses its heart.
        leave()
        assertEquals(listOf("Event Fish Order", "Coral Cod"), texts("Event Fish Order", "Coral Cod"))
    }

    @Test
    fun `glyphs come only from the mcc emoji files, first non-zero codepoint in row order`() {
        // Green is in the minecraft namespace and orange is outside the emoji folder, so neither
        // yields a glyph.
        font(
            "minecraft:_fonts/icon/emojis/heart_green.png" to listOf("\uE010"),
            "mcc:heart_orange.png" to listOf("\uE011"),
            "${emojis}heart_pinkish.png" to listOf("\uE012"),
            "${emojis}heart_purple.png" to listOf("\u0000\uE014\uE016", "\uE013\u0000\u0000"),
            "${emojis}heart_white.png" to listOf("\uE015"),
            "${emojis}heart_white.png" to listOf("\u0000"),
        )
        join("mccisland.net")
        // Purple's first non-zero codepoint in row order is U+E014 from row one, not U+E013 from
        // row two, and the all-zero second heart_white file leaves U+E015 in place.
        assertEquals(
            listOf("Event Fish Order", "Neon Tetra", "Fungal Salmon", "Silver Snook", "Reef Anchovy \uE014", "Bluegill \uE015"),
            texts("Event Fish Order", "Neon Tetra", "Fungal Salmon", "Silver Snook", "Reef Anchovy", "Bluegill"),
        )
    }
}
