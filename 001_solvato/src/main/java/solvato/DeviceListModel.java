package solvato;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * The entries of the manual device choice.
 */
final class DeviceListModel extends DefaultComboBoxModel {

	DeviceListModel(ArrayList entries) {
		super(new Vector(entries));
	}
}
