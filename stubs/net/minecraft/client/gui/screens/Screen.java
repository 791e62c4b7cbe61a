// Stand-in for the game's screen: its size and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    protected int width;
    protected int height;

    /**
     * The title is dropped, unlike the game's screen, which keeps it for getTitle.
     */
    protected Screen(Component title) {}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected abstract void init();

    protected void rebuildWidgets() {
        renderables.clear();
        init();
    }

    protected void addRenderableWidget(Button button) { renderables.add(button); }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {}
}
