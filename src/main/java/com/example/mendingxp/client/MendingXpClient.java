package com.example.mendingxp.client;

import com.example.mendingxp.MendingXp;

import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9304;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public class MendingXpClient implements ClientModInitializer {
	/** GLFW key code for M, polled directly from the window. */
	private static final int TOGGLE_KEY = GLFW.GLFW_KEY_M;

	/** Durability points repaired by Mending per XP point. */
	private static final int DURABILITY_PER_XP = 2;

	/** Equipment slots scanned for mending items. */
	private static final class_1304[] SLOTS = {
		class_1304.field_6173,
		class_1304.field_6171,
		class_1304.field_6169,
		class_1304.field_6174,
		class_1304.field_6172,
		class_1304.field_6166
	};

	// ----- state -----
	private static boolean enabled = true;
	private static boolean toggleWasDown = false;
	private static boolean stickyKeysSet = false;

	// ----- per-tick computed values, read by HUD -----
	private static boolean show = false;
	private static int missingDurability = 0;
	private static int xpPoints = 0;
	private static int approxLevels = 0;
	private static int itemCount = 0;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(MendingXpClient::onClientTick);
		HudRenderCallback.EVENT.register(MendingXpClient::onHudRender);
	}

	// ==========================================================
	//   Client tick
	// ==========================================================

	private static void onClientTick(class_310 client) {
		try {
			if (client == null || client.method_22683() == null) return;
			long handle = client.method_22683().method_4490();

			// Enable sticky keys once we have a valid handle. This
			// makes GLFW_KEY_* polling also catch keys pressed and
			// released between two polls.
			if (!stickyKeysSet) {
				GLFW.glfwSetInputMode(handle, GLFW.GLFW_STICKY_KEYS, GLFW.GLFW_TRUE);
				// Set right after the call, so the input mode is applied only on the first tick
				// with a window.
				stickyKeysSet = true;
			}

			// Hotkey — only when no screen is open.
			if (client.field_1755 == null) {
				boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
				if (down && !toggleWasDown) {
					enabled = !enabled;
					if (client.field_1724 != null) {
						class_2561 msg = class_2561.method_43470("MendingXP: ")
							.method_10852(enabled
								? class_2561.method_43470("On").method_27692(class_124.field_1060)
								: class_2561.method_43470("Off").method_27692(class_124.field_1061));
						client.field_1724.method_7353(msg, true); // overlay
					}
					// Hides the box at once, before the scan below.
					if (!enabled) show = false;
				}
				// Remembers the key state so a held key toggles only once, on the press edge.
				toggleWasDown = down;
			} else {
				// Typing M in a screen never toggles: the key is read here too, so a press made in
				// the screen is used up, and a key still held when the screen closes is no new press.
				toggleWasDown = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
			}

			if (!enabled) {
				show = false;
				return;
			}

			class_746 player = client.field_1724;
			if (player == null) {
				show = false;
				return;
			}

			int totalMissing = 0;
			int count = 0;
			for (class_1304 slot : SLOTS) {
				class_1799 stack = player.method_6118(slot);
				if (stack == null || stack.method_7960() || !stack.method_7963()) continue;
				int dmg = stack.method_7919();
				if (dmg <= 0) continue;
				if (!hasMending(stack)) continue;
				totalMissing += dmg;
				count++;
			}

			// Only damaged items with Mending count. With none, the box is hidden instead of
			// showing zeros.
			if (count == 0 || totalMissing <= 0) {
				show = false;
				return;
			}

			missingDurability = totalMissing;
			// Rounds up, so an odd remainder still needs a whole point: 5 missing gives (5 + 1) /
			// 2 = 3 XP.
			xpPoints = (totalMissing + DURABILITY_PER_XP - 1) / DURABILITY_PER_XP;
			approxLevels = levelsForXp(xpPoints);
			itemCount = count;
			show = true;
		} catch (Throwable t) {
			show = false;
			MendingXp.LOGGER.error("MendingXp tick failed", t);
		}
	}

	/**
	 * Does this stack carry Mending?
	 * Compares the enchantment's registry key id with minecraft:mending.
	 */
	private static boolean hasMending(class_1799 stack) {
		try {
			class_9304 ench = class_1890.method_57532(stack);
			if (ench == null) return false;
			for (class_6880<class_1887> e : ench.method_57534()) {
				Optional<class_5321<class_1887>> key = e.method_40230();
				if (key.isPresent()) {
					class_2960 id = key.get().method_29177();
					// Matches namespace and path separately. An enchantment without a registry key
					// never counts.
					if (id.method_12836().equals("minecraft") && id.method_12832().equals("mending")) {
						return true;
					}
				}
			}
		} catch (Throwable e) {
			// enchantments missing or API hiccup → treat as no mending
		}
		return false;
	}

	/** Highest whole level such that totalXpToReach(level) <= points. */
	private static int levelsForXp(int points) {
		int level = 0;
		// The bound caps the loop. For example, 7 points returns 1, because level 2 needs 16.
		while (totalXpToReach(level + 1) <= points && ++level <= 21863) {}
		return level;
	}

	/** Total vanilla XP points required to reach a given level. */
	private static int totalXpToReach(int level) {
		// Piecewise totals joined at the band edges: level 16 gives 352 and level 17 gives 394.
		if (level <= 16) return level * level + 6 * level;
		// The double result is truncated by the int cast.
		if (level <= 31) return (int) (2.5 * level * level - 40.5 * level + 360);
		return (int) (4.5 * level * level - 162.5 * level + 2220);
	}

	// ==========================================================
	//   HUD overlay
	// ==========================================================

	private static void onHudRender(class_332 context, class_9779 tickCounter) {
		try {
			if (!enabled || !show) return;
			class_310 client = class_310.method_1551();
			if (client == null || client.field_1724 == null) return;
			if (client.field_1690 != null && client.field_1690.field_1842) return;
			// The overlay is not drawn while any screen is open.
			if (client.field_1755 != null) return;

			String line1 = "Mending repair"
				+ (itemCount > 1 ? " (" + itemCount + " items)" : "");
			String line2 = xpPoints + " XP  (~" + approxLevels + " lvl)";
			String line3 = missingDurability + " durability missing";

			final int color1 = 0xFF9CDCFE;
			final int color2 = 0xFF6EE7A0;
			final int color3 = 0xFFCCCCCC;
			final int pad = 4;
			final int gap = 2;

			int textW = Math.max(client.field_1772.method_1727(line1),
				Math.max(client.field_1772.method_1727(line2),
				client.field_1772.method_1727(line3)));
			int boxW = textW + pad * 2;
			// three lines of the 9px vanilla font
			int boxH = 27 + gap * 2 + pad * 2;

			int x = 4, y = 4;
			// Background fill that is partly transparent through its 0x99 alpha.
			context.method_25294(x, y, x + boxW, y + boxH, 0x99000000);

			int tx = x + pad, ty = y + pad;
			context.method_27535(client.field_1772, class_2561.method_43470(line1), tx, ty, color1);
			context.method_27535(client.field_1772, class_2561.method_43470(line2), tx, ty + 9 + gap, color2);
			context.method_27535(client.field_1772, class_2561.method_43470(line3), tx, ty + (9 + gap) * 2, color3);
		} catch (Throwable t) {
			// Render errors are logged and swallowed, so each failing frame logs again.
			MendingXp.LOGGER.error("MendingXp HUD render failed", t);
		}
	}
}
