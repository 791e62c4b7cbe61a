// Stand-in for the game's render state collector: nothing is drawn here.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
