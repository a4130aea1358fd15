package solvato;

/**
 * Gives the name under which a registration field is kept in the licence properties. The names
 * are the fields' encoded keys, handed on as they are.
 */
public final class RegistrationKeyResolver {

	private static RegistrationKeyResolver instance;

	public static synchronized RegistrationKeyResolver getInstance() {
		if (instance == null) {
			instance = new RegistrationKeyResolver();
		}
		return instance;
	}

	public String resolve(String encodedKey) {
		return encodedKey;
	}
}
