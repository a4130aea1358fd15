package solvato;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Maps the columns of a CSV file to a bean's properties by the names in its header line: the column
 * "artist" is set through setArtist.
 */
final class BeanMapper {

	private Class type;

	private String[] header = new String[0];

	BeanMapper(Class type) {
		this.type = type;
	}

	/**
	 * Reads the header line.
	 */
	void captureHeader(CsvReader reader) throws IOException {
		String[] line = reader.readNext();
		this.header = line != null ? line : new String[0];
	}

	Object createBean() throws InstantiationException, IllegalAccessException {
		return this.type.newInstance();
	}

	/**
	 * @return the property of the column, null when the bean has no setter of one value for it
	 */
	PropertyDescriptor findDescriptor(int column) throws IntrospectionException {
		if (column >= this.header.length || this.header[column].trim().length() == 0) {
			return null;
		}
		String name = this.header[column].trim();
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : this.type.getMethods()) {
			if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
				return new PropertyDescriptor(name, null, method);
			}
		}
		return null;
	}
}
