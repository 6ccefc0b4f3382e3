// Stand-in for the game's TextRenderer: a fixed advance of 6 pixels a character.
package net.minecraft;

public class class_327 {
	public int method_1727(String text) {
		return text.length() * 6;
	}
}
