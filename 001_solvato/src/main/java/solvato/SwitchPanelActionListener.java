/*
 * Replaces one panel of the import dialog with another when pressed, then repacks and recenters
 * the dialog. ImportMusicDialog uses it to swap from the chooser panel to the directory import
 * panel.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class SwitchPanelActionListener implements ActionListener {
	private JPanel removedPanel;
	private JPanel addedPanel;
	private ImportMusicDialog owner;
	
	SwitchPanelActionListener(ImportMusicDialog owner, JPanel removedPanel, JPanel addedPanel) {
		this.owner = owner;
		this.removedPanel = removedPanel;
		this.addedPanel = addedPanel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		this.owner.remove(this.removedPanel);
		
		this.owner.add(this.addedPanel);
		
		this.owner.pack();
		this.owner.setLocationRelativeTo(null);
	}
}
