// Stand-in for Minecraft 1.21.11's ChatFormatting.
package net.minecraft

enum class ChatFormatting { WHITE }
