// Stand-in for Minecraft 1.21.11's BitmapProvider.
package net.minecraft.client.gui.font.providers

import net.minecraft.resources.Identifier

class BitmapProvider {
    /** A bitmap font provider's texture file, glyph size and codepoints, one row per texture row. */
    class Definition(val file: Identifier, val height: Int, val ascent: Int, val codepointGrid: Array<IntArray>)
}
