/*
 * The example host: plays Fabric Loader, Mixin and Minecraft, which can't be had here, so that the
 * mod runs. Arguments: <font file> <server address> <item name> <lore line>...
 */
package example

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Method
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.font.providers.BitmapProvider
import net.minecraft.client.multiplayer.ServerData
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Type
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

private val client = Minecraft()
private val loader = Minecraft::class.java.classLoader

/** Mixin's @Inject handlers, each with an instance of its mixin, by the name of the class they target. */
private lateinit var injectors: Map<String, List<Pair<Any, Method>>>

private fun resource(name: String): JsonObject = JsonParser.parseString(loader.getResource(name)!!.readText()).asJsonObject

/** Fabric Loader, once per JVM: reads fabric.mod.json, has Mixin read its configs, then starts its entrypoints. */
@Synchronized
fun loadMod() {
    if (::injectors.isInitialized) return
    val mod = resource("fabric.mod.json")
    injectors = mod.getAsJsonArray("mixins").flatMap { mixins(resource(it.asString)) }.groupBy({ it.first }, { it.second })
    fun entrypoints(kind: String) = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)
        .map { loader.loadClass(it.asString).getDeclaredConstructor().newInstance() }
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
    entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
}

/** Mixin: the target of each client mixin of a config, with the mixin's @Inject handlers. */
private fun mixins(config: JsonObject) = config.getAsJsonArray("client").flatMap { name ->
    val mixin = loader.loadClass("${config["package"].asString}.${name.asString}")
    // @Mixin stays in the class file only, so its target is read from there, as Mixin does.
    val node = ClassNode().also { ClassReader(loader.getResourceAsStream(Type.getInternalName(mixin) + ".class")).accept(it, 0) }
    val values = node.invisibleAnnotations.first { it.desc == Type.getDescriptor(Mixin::class.java) }.values
    val target = (values[values.indexOf("value") + 1] as List<*>).first() as Type
    val instance = mixin.getDeclaredConstructor().newInstance()
    mixin.declaredMethods.filter { it.isAnnotationPresent(Inject::class.java) }
        .map { target.className to (instance to it.apply { isAccessible = true }) }
}

/** Builds a Definition, then calls the handlers that target it, as an injection at its constructor's TAIL does. */
fun definition(file: Identifier, height: Int, ascent: Int, codepointGrid: Array<IntArray>) =
    BitmapProvider.Definition(file, height, ascent, codepointGrid).also {
        injectors[BitmapProvider.Definition::class.java.name].orEmpty().forEach { (mixin, handler) ->
            handler.invoke(mixin, file, height, ascent, codepointGrid, CallbackInfo("<init>", false))
        }
    }

/** Minecraft's font loading: a Definition per bitmap provider of a font file, a row of codepoints per string in chars. */
fun loadFont(json: String) = JsonParser.parseString(json).asJsonObject.getAsJsonArray("providers")
    .map { it.asJsonObject }.filter { it["type"].asString == "bitmap" }
    .map { provider ->
        val file = provider["file"].asString
        definition(
            Identifier.fromNamespaceAndPath(file.substringBefore(':', "minecraft"), file.substringAfter(':')),
            provider["height"]?.asInt ?: 8,
            provider["ascent"].asInt,
            provider.getAsJsonArray("chars").map { it.asString.codePoints().toArray() }.toTypedArray(),
        )
    }

/** Joins the given address, where an empty one is singleplayer, and fires JOIN. */
fun join(address: String) {
    client.currentServer = address.ifEmpty { null }?.let(::ServerData)
    ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client)
}

/** Leaves the server and fires DISCONNECT. */
fun leave() = ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client)

/** The tooltip of an item with the given name: that name, then each lore line, as ItemTooltipCallback.EVENT leaves it. */
fun tooltip(name: String, lore: List<String>): List<Component> {
    val stack = ItemStack(Component.literal(name))
    val lines = (listOf(stack.hoverName) + lore.map(Component::literal)).toMutableList()
    ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines)
    return lines
}

/** Prints each line, a part in another font as its codepoint, font, colour and whether it is italic. */
private fun show(lines: List<Component>) = lines.forEach { line ->
    println("  " + (listOf(line) + line.siblings).joinToString("") { part ->
        val style = part.style
        if (style.font == null) part.text
        else "[U+%04X %s %s italic=%s]".format(part.text.codePointAt(0), style.font, style.color, style.italic)
    })
}

fun main(args: Array<String>) {
    loadMod()
    loadFont(File(args[0]).readText())
    join(args[1])
    println("Joined ${args[1].ifEmpty { "singleplayer" }}:")
    show(tooltip(args[2], args.drop(3)))
    leave()
    println("Left:")
    show(tooltip(args[2], args.drop(3)))
}
