package solvato;

import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

import javax.swing.KeyStroke;

/**
 * Writes a keystroke as its text ("ctrl pressed S") and reads it back.
 */
final class KeyStrokeConverter extends AbstractSingleValueConverter {

	@Override
	public boolean canConvert(Class type) {
		return KeyStroke.class.equals(type);
	}

	@Override
	public String toString(Object keyStroke) {
		return keyStroke.toString();
	}

	@Override
	public Object fromString(String text) {
		return KeyStroke.getKeyStroke(text);
	}
}
