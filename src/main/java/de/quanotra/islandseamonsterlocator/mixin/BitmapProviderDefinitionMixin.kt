/*
 * Hooks the client's bitmap font definitions so that each one, once built, hands its texture
 * identifier and codepoint grid to HeartGlyphs; the definition itself is not changed.
 */
package de.quanotra.islandseamonsterlocator.mixin

import de.quanotra.islandseamonsterlocator.client.HeartGlyphs
import net.minecraft.client.gui.font.providers.BitmapProvider
import net.minecraft.resources.Identifier
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/**
 * The TAIL injection runs after the constructor body finishes, so the handler's parameters must
 * match the constructor's arguments in order, followed by the CallbackInfo.
 */
@Mixin(BitmapProvider.Definition::class)
internal class BitmapProviderDefinitionMixin {

    // Passes every constructed bitmap font definition's file and codepoint grid to HeartGlyphs.
    @Inject(method = ["<init>"], at = [At("TAIL")])
    private fun islandseamonsterlocator_captureHeartGlyphs(
        file: Identifier,
        height: Int,
        ascent: Int,
        codepointGrid: Array<IntArray>,
        ci: CallbackInfo,
    ) {
        HeartGlyphs.register(file, codepointGrid)
    }
}
