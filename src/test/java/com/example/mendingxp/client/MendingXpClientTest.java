/*
 * Loads the mod once through the stubbed game, then checks what it draws on the HUD and what it
 * prints to the action bar. Each test equips stacks in the player's equipment map, runs `frame()`
 * or `press()`, and compares the draw-call lines or the captured output. The client, the equipment
 * map and the mod's on/off state are shared by every test. So any test that toggles the box must
 * leave it on for the others.
 */
package com.example.mendingxp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

/** Under xvfb-run: the mod is loaded once, into one client with a GLFW window. */
class MendingXpClientTest {
	/**
	 * Collects what the mod prints as action-bar messages; it is emptied before each test, so each
	 * test reads only its own output.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static class_310 client;
	static Map<class_1304, class_1799> equipment;

	@BeforeAll
	static void loadMod() throws Exception {
		Main.loadMods();
		client = new class_310();
		// This is the player's own map, so `put` and `clear` here change what the mod reads on the
		// next tick.
		equipment = client.field_1724.equipment;
		frame(); // the first tick with a window sets sticky keys
		// The redirect comes after loading and the first frame, so only output produced by the
		// tests reaches `out`.
		System.setOut(new PrintStream(out, true));
	}

	@BeforeEach
	void equipOneDamagedMendingItem() {
		equipment.clear();
		// Damage 5 of 250 is expected to show 3 XP, since 5 / 2 = 2.5 is rounded up.
		equipment.put(class_1304.field_6173, Main.stack("5/250/mending"));
		out.reset();
	}

	static List<String> frame() {
		return Main.tick(client);
	}

	/** Presses keys with xdotool, then runs two ticks; gives the last frame. */
	static List<String> press(String keys) throws Exception {
		new ProcessBuilder(("xdotool search --name MendingXp windowfocus --sync " + keys).split(" ")).start().waitFor();
		// Gives the X server time to deliver the key events before the next tick polls GLFW.
		Thread.sleep(100);
		frame();
		return frame();
	}

	@Test
	void loadedModDrawsTheBoxAndRoundsOddDurabilityUp() {
		assertEquals(List.of("fill 4,4 132,43 0x99000000", "text 8,8 0xFF9CDCFE Mending repair",
			"text 8,19 0xFF6EE7A0 3 XP  (~0 lvl)", "text 8,30 0xFFCCCCCC 5 durability missing"), frame());
	}

	@Test
	void onlyDamageableDamagedMendingStacksCount() {
		// Each extra stack misses one condition: max 0 is not damageable, damage 0 is not damaged,
		// unbreaking and other:mending are not minecraft:mending, and the last has an enchantment
		// entry with no key.
		equipment.put(class_1304.field_6171, Main.stack("7/0/mending"));
		equipment.put(class_1304.field_6169, Main.stack("0/363/mending"));
		equipment.put(class_1304.field_6174, Main.stack("7/528/unbreaking"));
		equipment.put(class_1304.field_6172, Main.stack("7/495/other:mending"));
		equipment.put(class_1304.field_6166, new class_1799(7, 429, new class_9304(Set.of(Optional::empty))));
		assertEquals("text 8,8 0xFF9CDCFE Mending repair", frame().get(1));
	}

	@Test
	void levelBandsMeetAt16And17() {
		equipment.put(class_1304.field_6173, Main.stack("704/999/mending"));
		// 704 damage gives 352 XP.
		assertEquals("text 8,19 0xFF6EE7A0 352 XP  (~16 lvl)", frame().get(2));
		equipment.put(class_1304.field_6173, Main.stack("788/999/mending"));
		assertEquals("text 8,19 0xFF6EE7A0 394 XP  (~17 lvl)", frame().get(2));
	}

	@Test
	void noBoxWhileTheHudIsHiddenOrAScreenIsOpen() {
		// `field_1842` is hudHidden.
		client.field_1690.field_1842 = true;
		assertEquals(List.of(), frame());
		client.field_1690.field_1842 = false;
		client.field_1755 = new class_437();
		assertEquals(List.of(), frame());
		client.field_1755 = null;
	}

	@Test
	void mTurnsTheBoxOffAndOn() throws Exception {
		// The first press turns the box off and draws nothing; the second brings back all four
		// lines.
		assertEquals(List.of(), press("key m"));
		assertEquals(4, press("key m").size());
		assertEquals("action bar: MendingXP: Off (red)\naction bar: MendingXP: On (green)\n", out.toString());
	}

	@Test
	void heldMTogglesOnce() throws Exception {
		press("keydown m");
		// The key stays down across the ticks between keydown and keyup, yet only one Off message
		// may appear.
		assertEquals(List.of(), press("keyup m"));
		assertEquals("action bar: MendingXP: Off (red)\n", out.toString());
		assertEquals(4, press("key m").size()); // on again for the other tests
	}

	@Test
	void mTypedInAScreenDoesNotToggle() throws Exception {
		// While a screen is open, typing m must neither toggle the box nor print anything.
		client.field_1755 = new class_437();
		press("key m");
		client.field_1755 = null;
		assertEquals(4, frame().size());
		assertEquals("", out.toString());
	}
}
