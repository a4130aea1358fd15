package solvato;

import java.util.ArrayList;
import java.util.Properties;

import javax.swing.Timer;

import licenseserver.LicenseServer;

/**
 * Watches the licence while the program runs. A licence is confirmed again with the licence
 * server on each refresh; a demo runs its clock, which calls the callback after 30 and after 60
 * minutes.
 */
public final class LicenseManager {

	/** The base of a demo; a licensed program has base 3. */
	static final int DEMO_BASE = 1;

	private static final int[] DEMO_MINUTES = { 30, 60 };

	private String purchaseCode;
	private int quantity;
	private int base;
	private ArrayList<Timer> demoTimers = new ArrayList<Timer>();

	public LicenseManager(String purchaseCode, int quantity, int base) {
		this.purchaseCode = purchaseCode;
		this.quantity = quantity;
		this.base = base;
	}

	/**
	 * Starts the demo clock when the program is a demo.
	 */
	public void setCallback(LicenseCallback callback) {
		if (base != DEMO_BASE) return;
		for (int minutes : DEMO_MINUTES) {
			Timer timer = new Timer(minutes * 60000, callback);
			timer.setActionCommand(String.valueOf(minutes));
			timer.setRepeats(false);
			timer.start();
			demoTimers.add(timer);
		}
	}

	/**
	 * Confirms the licence again; when the server refuses it, its registration data are dropped
	 * and the program counts as a demo.
	 */
	public void refresh() {
		if (base == DEMO_BASE) return;
		Properties confirmed = LicenseServer.confirm(purchaseCode, quantity);
		Properties licenseProperties = ActivationManager.getInstance().getLicenseProperties();
		licenseProperties.clear();
		if (confirmed != null) licenseProperties.putAll(confirmed);
	}

	/**
	 * Ends the demo clock.
	 */
	public void stop() {
		for (Timer timer : demoTimers) {
			timer.stop();
		}
	}
}
