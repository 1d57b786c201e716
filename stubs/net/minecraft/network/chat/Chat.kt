// Stand-in for Minecraft 1.21.11's chat components, styles and fonts.
package net.minecraft.network.chat

import net.minecraft.ChatFormatting
import net.minecraft.resources.Identifier

/** A text in a style, followed by the parts appended to it. */
class Component private constructor(val text: String, var style: Style, val siblings: MutableList<Component>) {
    /** The whole text, appended parts included. */
    val string: String get() = text + siblings.joinToString("") { it.string }

    fun copy() = Component(text, style, siblings.toMutableList())

    fun append(text: String) = append(literal(text))

    fun append(part: Component) = apply { siblings += part }

    fun withStyle(style: Style) = apply { this.style = style }

    companion object {
        fun literal(text: String) = Component(text, Style.EMPTY, mutableListOf())
    }
}

/** How a text is drawn; each with* returns a changed copy. */
data class Style(val font: FontDescription? = null, val color: ChatFormatting? = null, val italic: Boolean? = null) {
    fun withFont(font: FontDescription) = copy(font = font)

    fun withColor(color: ChatFormatting) = copy(color = color)

    fun withItalic(italic: Boolean) = copy(italic = italic)

    companion object {
        val EMPTY = Style()
    }
}

/** The font a text is drawn in. */
sealed interface FontDescription {
    /** A font from the resource packs, by its id. */
    data class Resource(val id: Identifier) : FontDescription
}
