package licenseserver;

/**
 * Stand-in for the vendor's licence server, which can't be had here. It refuses every request:
 * no licence is confirmed and no demo is registered, so the program stays an unactivated demo.
 */
public final class LicenseServer {

	private LicenseServer() {
	}

	/**
	 * Asks the server to confirm a purchased licence for this computer.
	 *
	 * @return the registration data of the licence, or null when the server refuses it
	 */
	public static java.util.Properties confirm(String purchaseCode, int quantity) {
		return null;
	}

	/**
	 * Asks the server to register a demo for this computer.
	 *
	 * @return whether the server registered it
	 */
	public static boolean registerDemo() {
		return false;
	}
}
