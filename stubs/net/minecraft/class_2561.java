// Stand-in for the game's Text: its parts, each followed by its colour.
package net.minecraft;

public class class_2561 {
	private final StringBuilder text;

	private class_2561(String text) {
		this.text = new StringBuilder(text);
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public class_2561 method_10852(class_2561 sibling) {
		text.append(sibling);
		return this;
	}

	public class_2561 method_27692(class_124 formatting) {
		text.append(" (").append(formatting).append(')');
		return this;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
