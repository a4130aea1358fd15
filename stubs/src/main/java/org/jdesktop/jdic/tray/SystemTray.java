/*
 * Stand-in for the JDIC system tray (native code, not served by a registry). It hands on to
 * java.awt.SystemTray; where the desktop has no tray, adding an icon fails.
 */
package org.jdesktop.jdic.tray;

import java.awt.AWTException;

public class SystemTray {

	private static SystemTray instance = new SystemTray();

	public static SystemTray getDefaultSystemTray() {
		return instance;
	}

	/**
	 * @throws UnsupportedOperationException when the desktop has no tray or refuses the icon
	 */
	public void addTrayIcon(TrayIcon icon) {
		try {
			java.awt.SystemTray.getSystemTray().add(icon.awtIcon);
		} catch (AWTException e) {
			throw new UnsupportedOperationException(e);
		}
	}

	public void removeTrayIcon(TrayIcon icon) {
		java.awt.SystemTray.getSystemTray().remove(icon.awtIcon);
	}
}
