// Stand-in for the game's input constants: GLFW's key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_P = 80;

    public enum Type { KEYSYM, MOUSE }
}
