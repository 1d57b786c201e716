package de.quanotra.islandseamonsterlocator.client

import java.util.concurrent.ConcurrentHashMap

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.FontDescription
import net.minecraft.network.chat.Style
import net.minecraft.resources.Identifier

/**
 * Maps a heart colour to the codepoint its glyph is registered under in the
 * mcc icon font, as reported through [register].
 */
object HeartGlyphs {
    private const val MCC_NAMESPACE = "mcc"
    private const val GLYPH_DIRECTORY = "_fonts/icon/emojis/"

    private val ICON_FONT = FontDescription.Resource(Identifier.fromNamespaceAndPath(MCC_NAMESPACE, "icon"))

    /** All heart lore renders as the icon font's plain white sprite. */
    private val heartStyle: Style = Style.EMPTY
        .withFont(ICON_FONT)
        .withColor(ChatFormatting.WHITE)
        .withItalic(false)

    private val COLORS_BY_GLYPH_NAME = HeartColor.entries.associateBy { it.glyphName }

    private val codepoints = ConcurrentHashMap<HeartColor, Int>()

    /** Records the first non-zero codepoint of a heart glyph file; other files are ignored. */
    fun register(file: Identifier, codepointGrid: Array<IntArray>) {
        if (file.namespace != MCC_NAMESPACE || !file.path.startsWith(GLYPH_DIRECTORY)) return
        // For example, mcc:_fonts/icon/emojis/heart_blue.png gives heart_blue, which maps to BLUE.
        val name = file.path.removePrefix(GLYPH_DIRECTORY).removeSuffix(".png")
        val color = COLORS_BY_GLYPH_NAME[name] ?: return
        // Scans rows in order and takes the first non-zero entry. An all-zero grid returns early
        // and keeps any earlier codepoint.
        codepoints[color] = codepointGrid.firstNotNullOfOrNull { row -> row.firstOrNull { it != 0 } } ?: return
    }

    /**
     * Null until this colour's glyph file has been registered.
     */
    fun icon(color: HeartColor): Component? = codepoints[color]
        ?.let { Component.literal(String(Character.toChars(it))).withStyle(heartStyle) }
}
