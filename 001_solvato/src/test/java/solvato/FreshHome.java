package solvato;

import java.nio.file.Files;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Gives each test class its own empty home folder, so settings and the library of one class don't
 * reach another (each class runs in its own JVM, see the surefire configuration).
 */
public class FreshHome implements BeforeAllCallback {

	@Override
	public void beforeAll(ExtensionContext context) throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
	}
}
