/*
 * Stand-in for the USB device enumeration library (outside code that no registry serves). It lists
 * the USB devices the system shows under /sys/bus/usb/devices (Linux) by their ids, written
 * "vendor:product" in four lowercase hex digits each; elsewhere it lists none.
 */
package com.proxound.usb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class USBHandler {

	private static USBHandler instance;

	private final File devicesFolder = new File("/sys/bus/usb/devices");

	public static synchronized USBHandler getInstance() {
		if (instance == null) {
			instance = new USBHandler();
		}
		return instance;
	}

	/**
	 * @return the ids of the connected USB devices
	 */
	public String[] getDeviceIds() {
		List<String> ids = new ArrayList<String>();
		File[] devices = devicesFolder.listFiles();
		if (devices != null) {
			for (File device : devices) {
				File vendor = new File(device, "idVendor");
				File product = new File(device, "idProduct");
				if (vendor.isFile() && product.isFile()) {
					try {
						ids.add(read(vendor) + ":" + read(product));
					} catch (IOException e) {
						// a device unplugged while listing is left out
					}
				}
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).trim().toLowerCase();
	}
}
