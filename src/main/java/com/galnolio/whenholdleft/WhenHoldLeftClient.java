/*
 * Adds a client-side hold-to-attack feature: on every client tick, while the attack key is held
 * and the crosshair rests on a living entity, it sends an attack and swings the main hand. The
 * target must not be the player, must be alive and must not be a spectator. Six static settings
 * gate that check. loadConfig fills them from a properties file once at initialization, and each
 * control in the nested settings screen changes one setting and rewrites the whole file through
 * saveConfig. A key mapping, P by default, opens that screen from the tick handler, and
 * createSettingsScreen offers the same screen to other callers.
 */
package com.galnolio.whenholdleft;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.HitResult;

public final class WhenHoldLeftClient implements ClientModInitializer {
    /**
     * These are the only accepted charge percentages. clamp maps any other value to 100, and the
     * settings screen draws one button per entry in this order.
     */
    private static final int[] CHARGE_LEVELS = {25, 50, 80, 100};
    private static final Path CONFIG = Path.of("config", "when_hold_left.properties");
    private static boolean modEnabled = true;
    private static boolean maceNoCooldown = false;
    private static boolean preventWeak = true;
    private static boolean preventBreak = true;
    private static int attackCharge = 100;
    /**
     * Mode index 0 to 4, where 0 accepts anything, 1 swords, 2 axes, 3 the mace, and 4 pickaxes,
     * shovels, hoes or axes. It also indexes the names array in filterLabel, so both must keep the
     * same order.
     */
    private static int weaponFilter = 0;
    private static KeyMapping openMenu;
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("when_hold_left", "controls"));

    @Override
    public void onInitializeClient() {
        // Settings are read before the tick listener is registered, so the first tick already sees
        // the stored values.
        loadConfig();
        openMenu = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.when_hold_left.open_menu",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_P,
            CATEGORY
        ));
        ClientTickEvents.END_CLIENT_TICK.register(WhenHoldLeftClient::tick);
    }

    private static void tick(Minecraft client) {
        // Looping drains every queued press in this tick, so presses do not carry over to later
        // ticks. Each press opens a fresh screen whose parent is whatever screen is current at
        // that moment.
        while (openMenu.consumeClick()) {
            client.gui.setScreen(new SettingsScreen(client.gui.screen()));
        }

        // This check comes after the menu key handling, so the menu still opens while the feature
        // is switched off.
        if (!modEnabled) {
            return;
        }

        // Any open screen stops the attack, including the settings screen itself, as does a
        // missing player, level or game mode.
        if (client.gui.screen() != null || client.player == null || client.level == null || client.gameMode == null || !client.options.keyAttack.isDown()) {
            return;
        }

        // This runs before the entity checks, so holding attack on a block cancels breaking even
        // when no entity is targeted.
        if (preventBreak && client.hitResult != null && client.hitResult.getType() == HitResult.Type.BLOCK) {
            client.gameMode.stopDestroyBlock();
        }

        Entity targeted = client.crosshairPickEntity;
        if (!(targeted instanceof LivingEntity target) || target == client.player || !target.isAlive()
            || (target instanceof Player p && p.isSpectator())) {
            return;
        }

        if (!weaponMatches(client.player.getMainHandItem())) {
            return;
        }

        final boolean mace = client.player.getMainHandItem().is(Items.MACE);
        // The attack strength scale is the recovered fraction of the attack cooldown, from 0 to 1,
        // while attackCharge is a percentage. With attackCharge 80, an attack needs a charge of at
        // least 0.8.
        final float charge = client.player.getAttackStrengthScale(0.0F);
        // Holding a mace with maceNoCooldown on passes regardless of charge.
        final boolean chargedEnough = (mace && maceNoCooldown) || charge >= (attackCharge / 100.0F);

        // With preventWeak off, the charge is ignored, so an attack is sent on every tick the key
        // is held.
        if (preventWeak && !chargedEnough) {
            return;
        }

        client.gameMode.attack(client.player, target);
        client.player.swing(InteractionHand.MAIN_HAND);
    }

    private static boolean weaponMatches(ItemStack stack) {
        // Mode 0 matches even an empty hand, so the player attacks bare-handed.
        if (weaponFilter == 0) return true;
        if (stack.isEmpty()) return false;

        return switch (weaponFilter) {
            case 1 -> stack.is(ItemTags.SWORDS);
            case 2 -> stack.is(ItemTags.AXES);
            case 3 -> stack.getItem() == Items.MACE;
            case 4 -> stack.is(ItemTags.PICKAXES)
                || stack.is(ItemTags.SHOVELS)
                || stack.is(ItemTags.HOES)
                || stack.is(ItemTags.AXES);
            // loadConfig limits the mode to 0..4 and the screen cycles it modulo 5, so this branch
            // is only a fallback.
            default -> true;
        };
    }

    private static void saveConfig() {
        try {
            Files.createDirectories(CONFIG.getParent());
            // Writes one key=value line per setting and replaces the previous file. An IOException
            // is swallowed, so the change then lives only in memory until the next save.
            Files.write(CONFIG, List.of(
                "mod_enabled=" + modEnabled,
                "mace_no_cooldown=" + maceNoCooldown,
                "prevent_weak=" + preventWeak,
                "prevent_break=" + preventBreak,
                "attack_charge=" + attackCharge,
                "weapon_filter=" + weaponFilter
            ));
        } catch (IOException ignored) {
        }
    }

    private static void loadConfig() {
        try {
            if (!Files.exists(CONFIG)) {
                return;
            }
            // Lines are matched by prefix and unknown lines are skipped, so a later duplicate key
            // overrides an earlier one. Any exception, such as a non-numeric value, ends the loop,
            // keeping the values read so far and the defaults for the rest.
            for (String line : Files.readAllLines(CONFIG)) {
                if (line.startsWith("mod_enabled=")) {
                    modEnabled = Boolean.parseBoolean(line.substring("mod_enabled=".length()));
                } else if (line.startsWith("mace_no_cooldown=")) {
                    maceNoCooldown = Boolean.parseBoolean(line.substring("mace_no_cooldown=".length()));
                } else if (line.startsWith("prevent_weak=")) {
                    preventWeak = Boolean.parseBoolean(line.substring("prevent_weak=".length()));
                } else if (line.startsWith("prevent_break=")) {
                    preventBreak = Boolean.parseBoolean(line.substring("prevent_break=".length()));
                } else if (line.startsWith("attack_charge=")) {
                    attackCharge = clamp(Integer.parseInt(line.substring("attack_charge=".length())));
                } else if (line.startsWith("weapon_filter=")) {
                    // Out-of-range modes are pinned to the ends, so 9 becomes 4 and -2 becomes 0.
                    weaponFilter = Math.max(0, Math.min(4, Integer.parseInt(line.substring("weapon_filter=".length()))));
                } else if (line.startsWith("attack_chance=")) {
                    // older key, read as the attack charge
                    attackCharge = clamp(Integer.parseInt(line.substring("attack_chance=".length())));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only exact matches survive rather than a nearest level: 50 stays 50, but 60 becomes 100.
     */
    private static int clamp(int value) {
        for (int level : CHARGE_LEVELS) {
            if (level == value) {
                return value;
            }
        }
        return 100;
    }

    /**
     * Lets other code open the settings screen with its own return screen.
     */
    public static Screen createSettingsScreen(Screen parent) {
        return new SettingsScreen(parent);
    }

    private static final class SettingsScreen extends Screen {
        private final Screen parent;

        SettingsScreen(Screen parent) {
            super(Component.translatable("screen.when_hold_left.title"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // The 200-pixel column is centred horizontally and starts 90 pixels above the middle,
            // with toggle rows 24 pixels apart.
            int centerX = width / 2;
            int y = height / 2 - 90;
            int buttonWidth = 200;

            // Each toggle saves immediately and relabels only its own button, so the other widgets
            // are left in place.
            addRenderableWidget(Button.builder(enabledLabel(), button -> {
                modEnabled = !modEnabled;
                saveConfig();
                button.setMessage(enabledLabel());
            }).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build());
            y += 24;

            addRenderableWidget(Button.builder(maceLabel(), button -> {
                maceNoCooldown = !maceNoCooldown;
                saveConfig();
                button.setMessage(maceLabel());
            }).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build());
            y += 24;

            addRenderableWidget(Button.builder(weakLabel(), button -> {
                preventWeak = !preventWeak;
                saveConfig();
                button.setMessage(weakLabel());
            }).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build());
            y += 24;

            addRenderableWidget(Button.builder(breakLabel(), button -> {
                preventBreak = !preventBreak;
                saveConfig();
                button.setMessage(breakLabel());
            }).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build());
            y += 24;

            addRenderableWidget(Button.builder(filterLabel(), button -> {
                // Cycles through the five modes, wrapping from 4 back to 0.
                weaponFilter = (weaponFilter + 1) % 5;
                saveConfig();
                button.setMessage(filterLabel());
            }).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build());
            y += 28;

            // Four 47-wide buttons with three 4-pixel gaps span the 200-wide column above.
            int levelButtonWidth = 47;
            int levelGap = 4;
            int x = centerX - buttonWidth / 2;
            for (final int level : CHARGE_LEVELS) {
                addRenderableWidget(Button.builder(
                    Component.literal(((level == attackCharge) ? "[✓] " : "") + level + "%"),
                    button -> {
                        attackCharge = level;
                        saveConfig();
                        // Rebuilding reruns init, so the check mark moves to the chosen level and
                        // every label is recreated from the current settings.
                        rebuildWidgets();
                    }
                ).bounds(x, y, levelButtonWidth, 20).build());
                x += levelButtonWidth + levelGap;
            }
            y += 28;

            addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> exitMenu())
                .bounds(centerX - buttonWidth / 2, y, buttonWidth, 20)
                .build());
        }

        private Component enabledLabel() {
            return Component.translatable("screen.when_hold_left.enabled", modEnabled ? "ON" : "OFF");
        }

        private Component maceLabel() {
            return Component.translatable("screen.when_hold_left.mace", maceNoCooldown ? "ON" : "OFF");
        }

        private Component weakLabel() {
            return Component.translatable("screen.when_hold_left.prevent_weak", preventWeak ? "ON" : "OFF");
        }

        private Component breakLabel() {
            return Component.translatable("screen.when_hold_left.prevent_break", preventBreak ? "ON" : "OFF");
        }

        private Component filterLabel() {
            // The array is indexed directly by weaponFilter, which works only while the mode stays
            // within 0..4. The English names are passed as the argument of the translation key.
            final String[] names = {"All weapons", "Swords only", "Axes only", "Mace only", "Tools only"};
            return Component.translatable("screen.when_hold_left.weapon_filter", names[weaponFilter]);
        }

        private void exitMenu() {
            // Returns to the screen captured when this one was built.
            minecraft.gui.setScreen(parent);
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
            super.extractRenderState(context, mouseX, mouseY, deltaTicks);
        }
    }
}
