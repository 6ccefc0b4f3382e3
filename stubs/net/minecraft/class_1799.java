// Stand-in for the game's ItemStack: method_7919 is its damage.
package net.minecraft;

public record class_1799(int method_7919, int maxDamage, class_9304 enchantments) {
	public static final class_1799 EMPTY = new class_1799(0, 0, null);

	public boolean method_7960() {
		return this == EMPTY;
	}

	public boolean method_7963() {
		return maxDamage > 0;
	}
}
