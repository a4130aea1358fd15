/*
 * Stand-in for the JDIC tray icon (native code, not served by a registry). It hands on to
 * java.awt.TrayIcon and shows the Swing menu where the icon is clicked for a popup.
 */
package org.jdesktop.jdic.tray;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

public class TrayIcon {

	final java.awt.TrayIcon awtIcon;

	/**
	 * @throws UnsupportedOperationException when the desktop has no tray
	 */
	public TrayIcon(Icon icon, String caption, final JPopupMenu menu) {
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(null, image.getGraphics(), 0, 0);
		awtIcon = new java.awt.TrayIcon(image, caption);
		awtIcon.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				mouseReleased(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// the event's point is on the screen
				if (e.isPopupTrigger()) {
					menu.setLocation(e.getX(), e.getY());
					menu.setInvoker(menu);
					menu.setVisible(true);
				}
			}
		});
	}

	/**
	 * The caption shows when the pointer rests on the icon, as the tool tip does.
	 */
	public void setCaption(String caption) {
		awtIcon.setToolTip(caption);
	}

	public void setToolTip(String text) {
		awtIcon.setToolTip(text);
	}

	public void setIconAutoSize(boolean autoSize) {
		awtIcon.setImageAutoSize(autoSize);
	}

	/**
	 * The listener hears the icon's click.
	 */
	public void addActionListener(ActionListener listener) {
		awtIcon.addActionListener(listener);
	}
}
