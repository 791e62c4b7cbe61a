// Stand-in for the game's render state collector; nothing is drawn.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
