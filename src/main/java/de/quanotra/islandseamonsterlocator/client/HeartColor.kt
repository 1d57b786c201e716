package de.quanotra.islandseamonsterlocator.client

/**
 * The heart colours, and the glyph name each one is drawn from. The glyph
 * names match the file names under the mcc namespace's _fonts/icon/emojis/.
 */
enum class HeartColor(val glyphName: String) {
    /**
     * RED uses the plain heart glyph, so its glyph name has no colour suffix.
     */
    RED("heart"),
    BLACK("heart_black"),
    BLUE("heart_blue"),
    GREEN("heart_green"),
    ORANGE("heart_orange"),
    PINK("heart_pink"),
    PURPLE("heart_purple"),
    WHITE("heart_white"),
    YELLOW("heart_yellow"),
}
