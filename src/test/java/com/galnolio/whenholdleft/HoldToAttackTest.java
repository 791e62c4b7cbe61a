package com.galnolio.whenholdleft;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Starts the mod as the game does, on the stand-in host. Each test sets back the settings it changes. */
class HoldToAttackTest {
    /**
     * This path is relative to the working directory. It is the file the mod reads at start and
     * rewrites on each menu click.
     */
    static final Path CONFIG = Path.of("config", "when_hold_left.properties");
    // Read as: the mace on, attack_chance as the charge and 60 as 100, -1 as All; a bad number stops reading.
    static final String SETTINGS = "mace_no_cooldown=true\nattack_charge=50\nattack_chance=60\nweapon_filter=2\nweapon_filter=-1\nattack_charge=x\nprevent_break=false\n";
    /**
     * Block breaking stays ON here because reading stops at attack_charge=x, before
     * prevent_break=false is reached.
     */
    static final String MENU = "1. Mod: ON\n2. Mace without cooldown: ON\n3. Prevent weak attacks: ON\n4. Prevent block breaking: ON\n"
        + "5. Weapons: All weapons\n6. 25%\n7. 50%\n8. 80%\n9. [✓] 100%\n10. Done\n";
    Minecraft client;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, SETTINGS);
        // This must follow the write, since the mod reads the file when its entrypoint runs. The
        // client it returns is dropped; each test makes its own in newWorld.
        Main.start();
    }

    @BeforeEach
    void newWorld() {
        client = new Minecraft();
    }

    /** "menu N" clicks button N of the settings menu and closes it. */
    String play(String actions) {
        StringBuilder out = new StringBuilder();
        // Each "menu N" is expanded before the split, so "menu 7" becomes press p, tick 1, click
        // 7, click 10. The tick lets the P press open the menu, and button 10 is Done.
        for (String action : actions.replaceAll("menu (\\d+)", "press p, tick 1, click $1, click 10").split(", ")) {
            out.append(Main.act(client, action));
        }
        // Newlines become semicolons so the expected events fit in one CSV cell.
        return out.toString().replace('\n', ';');
    }

    @Test
    void pShowsTheSettingsReadAtStartEvenWhileOffAndDoneGoesBack() {
        play("press p, tick 1");
        assertEquals(MENU, Main.buttons(client));
        // This turns the mod off and closes the menu, then "menu 1" reopens it while off and turns
        // the mod back on.
        play("click 1, click 10, menu 1");
        assertNull(client.gui.screen());
        // Done goes back to whatever parent the screen was built with; with a null parent it
        // leaves no screen open.
        Screen parent = WhenHoldLeftClient.createSettingsScreen(null);
        client.gui.setScreen(WhenHoldLeftClient.createSettingsScreen(parent));
        play("click 10");
        assertSame(parent, client.gui.screen());
    }

    @Test
    void buttonsFlipTheirLabelAndRewriteTheFile() throws Exception {
        play("press p, tick 1");
        // In each entry the first character is a button number, and the text from index 2 is a
        // line the file must then contain.
        for (String click : "1 mod_enabled=false,2 mace_no_cooldown=false,3 prevent_weak=false,4 prevent_break=false,5 weapon_filter=1,7 attack_charge=50".split(",")) {
            play("click " + click.charAt(0));
            assertTrue(Files.readString(CONFIG).contains(click.substring(2)), click);
        }
        assertEquals(MENU.replace("ON", "OFF").replace("All weapons", "Swords only").replace("7. ", "7. [✓] ").replace("9. [✓] ", "9. "), Main.buttons(client));
        // Four more clicks on 5 cycle the weapon filter back to All weapons, and 9 restores 100%.
        play("click 1, click 2, click 3, click 4, click 5, click 5, click 5, click 5, click 9");
        assertEquals(MENU, Main.buttons(client));
    }

    /**
     * First case: a new player reaches full strength at tick 13 (13/12.5), so it attacks at ticks
     * 13 and 26. Opening the menu uses tick 27. At 50%, 7/12.5 is first reached at tick 33.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
        attacks once charged, then at 50% | hand sword, look mob, hold, tick 26, menu 7, tick 8, menu 9 | tick 13: attack swing;tick 26: attack swing;tick 33: attack swing;
        prevent block breaking | hand sword, look block, hold, tick 10, menu 4, tick 8, menu 4 | tick 14: block broken;tick 18: block broken;
        prevent weak attacks off | menu 3, hand sword, look mob, hold, tick 2, menu 3 | tick 2: attack swing;tick 3: attack swing;
        mace without cooldown | look mob, hold, hand mace, tick 2, hand sword, tick 2, menu 2, hand mace, tick 9, menu 2 | tick 1: attack swing;tick 2: attack swing;
        no attack with the key up, a menu open, no living target or the mod off | hand sword, look mob, tick 20, hold, press p, tick 20, click 10, \
        look spectator, tick 1, look dead, tick 1, look arrow, tick 1, look nothing, tick 1, menu 1, look mob, tick 1, menu 1, tick 1 | tick 48: attack swing;
        weapon filter | look mob, hold, hand empty, tick 13, menu 5, hand axe, tick 13, hand sword, tick 1, menu 5, hand sword, tick 13, hand axe, tick 1, \
        menu 5, hand sword, tick 13, hand mace, tick 1, menu 5, hand stick, tick 13, hand pickaxe, tick 1, hand shovel, tick 13, hand hoe, tick 13, \
        hand axe, tick 13, menu 5 | tick 13: attack swing;tick 28: attack swing;tick 43: attack swing;tick 58: attack swing;tick 73: attack swing;\
        tick 86: attack swing;tick 99: attack swing;tick 112: attack swing;
        """)
    void tick(String job, String actions, String events) {
        assertEquals(events, play(actions));
    }
}
