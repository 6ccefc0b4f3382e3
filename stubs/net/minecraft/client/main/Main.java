// Stand-in for the game's main class: loads the mod as the Fabric loader does, then runs the client.
package net.minecraft.client.main;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.Collectors;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class Main {
	private static final List<String> SLOTS = List.of("mainhand", "offhand", "head", "chest", "legs", "feet");
	private static final class_9779 TICK_COUNTER = new class_9779() {};

	/** The loader's part: fabric.mod.json's "main" entrypoints, then "client". */
	public static void loadMods() throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
			.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main"))
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		for (JsonElement name : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
	}

	/** DAMAGE/MAX[/ENCHANTMENT,...] */
	public static class_1799 stack(String spec) {
		String[] parts = spec.split("/");
		Set<class_6880<class_1887>> enchantments = new HashSet<>();
		if (parts.length > 2) for (String id : parts[2].split(",")) enchantments.add(() -> Optional.of(new class_5321<>(class_2960.of(id))));
		return new class_1799(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), new class_9304(enchantments));
	}

	/** One tick and HUD frame; gives the frame's draw calls. */
	public static List<String> tick(class_310 client) {
		// Unlike the game, which renders frames apart from its 20-per-second ticks, each call here
		// runs exactly one end-of-tick event and then one HUD frame.
		GLFW.glfwPollEvents();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		class_332 context = new class_332();
		HudRenderCallback.EVENT.invoker().onHudRender(context, TICK_COUNTER);
		return context.lines;
	}

	public static void main(String[] args) throws Exception {
		loadMods();
		class_310 client = new class_310();
		for (String arg : args) {
			String[] slot = arg.split("=", 2);
			client.field_1724.equipment.put(class_1304.values()[SLOTS.indexOf(slot[0])], stack(slot[1]));
		}
		long window = client.method_22683().method_4490();
		GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> {
			if (action != GLFW.GLFW_PRESS) return;
			// For manual runs, E stands in for opening any screen and Escape closes it, while F1
			// flips hudHidden as in the game.
			if (key == GLFW.GLFW_KEY_E) client.field_1755 = new class_437();
			if (key == GLFW.GLFW_KEY_ESCAPE) client.field_1755 = null;
			if (key == GLFW.GLFW_KEY_F1) client.field_1690.field_1842 = !client.field_1690.field_1842;
		});
		String last = null;
		while (!GLFW.glfwWindowShouldClose(window)) {
			String frame = tick(client).stream().map(line -> "\n  " + line).collect(Collectors.joining());
			if (!frame.equals(last)) System.out.println("HUD frame:" + (last = frame));
			Thread.sleep(50);
		}
	}
}
