// Stand-in for the game's DrawContext: a line a draw call.
package net.minecraft;

import java.util.*;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		lines.add(String.format("fill %d,%d %d,%d 0x%08X", x1, y1, x2, y2, argb));
	}

	public int method_27535(class_327 font, class_2561 text, int x, int y, int argb) {
		lines.add(String.format("text %d,%d 0x%08X %s", x, y, argb, text));
		return x + font.method_1727(text.toString());
	}
}
