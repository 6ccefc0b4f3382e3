// Stand-in for the game's Identifier.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
	/** From "namespace:path"; the namespace is minecraft when none is given. */
	public static class_2960 of(String id) {
		int colon = id.indexOf(':');
		return new class_2960(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
	}
}
