package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The skins page of the settings: the skins beside the default skin, those the edition doesn't
 * allow greyed and marked; Apply puts the chosen skin on the main window.
 */
final class SkinPanel extends BasePanel implements ActionListener {

	private JList<SkinEntry> skinList = new JList<SkinEntry>();

	SkinPanel() {
		skinList.setCellRenderer(new SkinListCellRenderer());
		skinList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TextButton applyButton = new TextButton("Apply Skin");
		applyButton.addActionListener(this);
		JXPanel section = new JXPanel(new MigLayout("flowy, ins 0", "[grow,fill]", "[grow,fill][]"));
		section.setOpaque(false);
		section.add(new JScrollPane(skinList), "h 150:200:");
		section.add(applyButton, "growx 0");
		showPanel(section);
	}

	/**
	 * Lists the skins again.
	 */
	@Override
	public void loadSelection() {
		File[] folders = SystemPreferences.getInstance().getDefaultSkinAsFile().getParentFile()
				.listFiles(folder -> new File(folder, "skin.xml").isFile());
		Arrays.sort(folders);
		Vector<SkinEntry> skins = new Vector<SkinEntry>();
		for (File folder : folders) {
			skins.add(new SkinEntry(folder));
		}
		skinList.setListData(skins);
	}

	/**
	 * A skin of another edition is refused, as at the start of a demo.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		SkinEntry skin = skinList.getSelectedValue();
		if (skin == null) {
			return;
		}
		if (!skin.isAvailable()) {
			Dialogs.showMessageDialog(this, skin.getDisplayName() + " is not part of " + Features.getEditionName() + ".",
					"Skins", JOptionPane.WARNING_MESSAGE);
			return;
		}
		SystemPreferences.getInstance().setSkin(skin.file);
		MainController.getInstance().reloadSkins();
		skinList.repaint();
	}
}
