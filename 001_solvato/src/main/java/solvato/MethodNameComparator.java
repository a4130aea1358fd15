/*
 * Compares methods by name alone, case-sensitively, so overloads sharing a name compare as equal.
 */
package solvato;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders methods by name.
 */
final class MethodNameComparator implements Comparator<Method> {

	@Override
	public int compare(Method first, Method second) {
		return first.getName().compareTo(second.getName());
	}
}
