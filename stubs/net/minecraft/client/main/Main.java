// Stand-in host: plays Fabric Loader, then the game, an action a line.
package net.minecraft.client.main;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.*;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.HitResult;

public final class Main {
    private static final Map<String, Item> ITEMS = Map.of("sword", new Item(ItemTags.SWORDS), "axe", new Item(ItemTags.AXES),
        "pickaxe", new Item(ItemTags.PICKAXES), "shovel", new Item(ItemTags.SHOVELS), "hoe", new Item(ItemTags.HOES),
        "mace", Items.MACE, "stick", new Item(), "empty", Items.AIR);

    /**
     * This plays Fabric Loader's part, unlike the game's Main, which parses launch arguments. It
     * loads English text from the game's and the mod's en_us.json, then runs each client
     * entrypoint listed in fabric.mod.json.
     */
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
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * Runs one scripted action. For "tick N" it reports only the ticks in which the attack, swing
     * or broken-block count rose, for example "tick 13: attack swing".
     */
    public static String act(Minecraft client, String action) {
        String[] words = (action.trim() + " ").split(" +", 2);
        String arg = words[1].trim();
        StringBuilder events = new StringBuilder();
        switch (words[0]) {
            case "hold", "release" -> client.options.keyAttack.setDown(words[0].equals("hold"));
            // As in the game, keys reach key mappings only while no screen is open.
            case "press" -> KeyMappingHelper.MAPPINGS.stream()
                .filter(mapping -> client.gui.screen() == null && mapping.key == Character.toUpperCase(arg.charAt(0)))
                .forEach(mapping -> { mapping.setDown(true); mapping.setDown(false); });
            case "hand" -> client.player.mainHand = new ItemStack(Objects.requireNonNull(ITEMS.get(arg)));
            case "look" -> {
                LivingEntity mob = new LivingEntity();
                mob.health = arg.equals("dead") ? 0.0F : mob.health;
                Player player = new Player();
                player.spectator = arg.equals("spectator");
                client.crosshairPickEntity = Map.of("mob", mob, "dead", mob, "player", player, "spectator", player, "arrow", new Entity()).get(arg);
                client.hitResult = new HitResult(client.crosshairPickEntity != null ? HitResult.Type.ENTITY
                    : arg.equals("block") ? HitResult.Type.BLOCK : HitResult.Type.MISS);
            }
            case "click" -> client.gui.screen().renderables.get(Integer.parseInt(arg) - 1).onPress();
            case "tick" -> {
                for (int n = Integer.parseInt(arg); n > 0; n--) {
                    int attacks = client.gameMode.attacks;
                    int swings = client.player.swings;
                    int broken = client.gameMode.blocksBroken;
                    client.tick();
                    String happened = (client.gameMode.attacks > attacks ? " attack" : "") + (client.player.swings > swings ? " swing" : "")
                        + (client.gameMode.blocksBroken > broken ? " block broken" : "");
                    if (!happened.isEmpty()) events.append("tick ").append(client.ticks).append(':').append(happened).append('\n');
                }
            }
            default -> throw new IllegalArgumentException(action);
        }
        return events.toString();
    }

    public static String buttons(Minecraft client) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; client.gui.screen() != null && i < client.gui.screen().renderables.size(); i++) {
            out.append(i + 1).append(". ").append(client.gui.screen().renderables.get(i).getMessage().getString()).append('\n');
        }
        return out.toString();
    }

    /**
     * Reads actions from standard input instead of launch arguments. After each line it prints the
     * events and the open screen's buttons.
     */
    public static void main(String[] args) throws Exception {
        Minecraft client = start();
        for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
            System.out.printf("Key %c: %s, in %s%n", mapping.key, Component.translatable(mapping.name).getString(), mapping.category.label().getString());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; System.out.print(buttons(client))) {
            try {
                System.out.print(act(client, line));
            } catch (RuntimeException e) {
                System.out.println("Actions: hold, release, press KEY, hand sword|axe|pickaxe|shovel|hoe|mace|stick|empty,"
                    + " look mob|player|spectator|dead|arrow|block|nothing, tick N, click N");
            }
        }
    }
}
