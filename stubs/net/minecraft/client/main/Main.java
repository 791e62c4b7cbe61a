// Stand-in host: plays Fabric Loader (starts the client entrypoints in fabric.mod.json), then the game, one action a line from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.HitResult;

public final class Main {
    private static final Map<String, Item> ITEMS = Map.of("sword", new Item(ItemTags.SWORDS), "axe", new Item(ItemTags.AXES),
        "pickaxe", new Item(ItemTags.PICKAXES), "shovel", new Item(ItemTags.SHOVELS), "hoe", new Item(ItemTags.HOES),
        "mace", Items.MACE, "stick", new Item(), "empty", Items.AIR);

    /** Loads the game's and the mod's English texts, then starts the mod's client entrypoints. */
    public static Minecraft start() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        for (String namespace : List.of("minecraft", mod.get("id").getAsString())) {
            json("assets/" + namespace + "/lang/en_us.json").entrySet().forEach(entry -> Component.ENGLISH.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        return new Minecraft();
    }

    private static JsonObject json(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Carries out one action line and returns what it prints: the tick events, then the open screen's buttons. */
    public static String act(Minecraft client, String line) {
        StringBuilder out = new StringBuilder();
        String[] words = (line.trim() + " ").split(" +", 2);
        String arg = words[1].trim();
        try {
            switch (words[0]) {
                case "hold", "release" -> client.options.keyAttack.setDown(words[0].equals("hold"));
                // As in the game, a key reaches the key mappings only while no screen is open.
                case "press" -> KeyMappingHelper.MAPPINGS.stream()
                    .filter(mapping -> client.gui.screen() == null && mapping.key == Character.toUpperCase(arg.charAt(0)))
                    .forEach(mapping -> { mapping.setDown(true); mapping.setDown(false); });
                case "hand" -> client.player.mainHand = new ItemStack(Objects.requireNonNull(ITEMS.get(arg)));
                case "look" -> {
                    Entity entity = switch (arg) {
                        case "mob", "dead" -> new LivingEntity();
                        case "player", "spectator" -> new Player();
                        case "arrow" -> new Entity();
                        case "block", "nothing" -> null;
                        default -> throw new IllegalArgumentException(arg);
                    };
                    if (entity instanceof LivingEntity living && arg.equals("dead")) living.health = 0.0F;
                    if (entity instanceof Player player) player.spectator = arg.equals("spectator");
                    client.crosshairPickEntity = entity;
                    client.hitResult = new HitResult(entity != null ? HitResult.Type.ENTITY : arg.equals("block") ? HitResult.Type.BLOCK : HitResult.Type.MISS);
                }
                case "click" -> client.gui.screen().renderables.get(Integer.parseInt(arg) - 1).onPress();
                case "tick" -> {
                    for (int n = Integer.parseInt(arg); n > 0; n--) {
                        int attacks = client.gameMode.attacks;
                        int swings = client.player.swings;
                        int broken = client.gameMode.blocksBroken;
                        client.tick();
                        String events = (client.gameMode.attacks > attacks ? " attack" : "") + (client.player.swings > swings ? " swing" : "")
                            + (client.gameMode.blocksBroken > broken ? " block broken" : "");
                        if (!events.isEmpty()) out.append("tick ").append(client.ticks).append(':').append(events).append('\n');
                    }
                }
                default -> throw new IllegalArgumentException(line);
            }
        } catch (RuntimeException e) {
            out.append("Actions: hold, release, press KEY, hand sword|axe|pickaxe|shovel|hoe|mace|stick|empty,")
                .append(" look mob|player|spectator|dead|arrow|block|nothing, tick N, click N\n");
        }
        Screen screen = client.gui.screen();
        for (int i = 0; screen != null && i < screen.renderables.size(); i++) {
            out.append("  ").append(i + 1).append(". ").append(screen.renderables.get(i).getMessage().getString()).append('\n');
        }
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        Minecraft client = start();
        for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
            System.out.printf("Key %c: %s, in %s%n", mapping.key, Component.translatable(mapping.name).getString(), mapping.category.label().getString());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(act(client, line));
        }
    }
}
