// Stand-in for the game's ClientPlayerEntity: equipped stacks by slot, and messages printed.
package net.minecraft;

import java.util.*;

public class class_746 {
	public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.EMPTY);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "action bar: " : "chat: ") + message);
	}
}
