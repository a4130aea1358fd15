/*
 * Holds one check item that mirrors the player's waveform view and switches it. Each time the menu
 * opens, the tick is reset from the waveform's visibility. Clicking the item calls setWaveformMode
 * with the new tick.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The preview player's options: the waveform in place of the times. Closing the menu releases the
 * options button.
 */
final class OptionsPopupMenu extends JPopupMenu implements ActionListener, PopupMenuListener {
	private PreviewPlayer owner;
	private SourceComponent button;
	private JCheckBoxMenuItem waveformItem;

	OptionsPopupMenu(PreviewPlayer player, SourceComponent button) {
		this.owner = player;
		this.button = button;
		waveformItem = new JCheckBoxMenuItem(Translator.getInstance().getText(
			"filearchive/previewplayer/popupmenu/jcheckboxmenuitem[@id='waveform']/label"));
		waveformItem.addActionListener(this);
		add(waveformItem);
		addPopupMenuListener(this);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setWaveformMode(waveformItem.isSelected());
	}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// The tick is read again on each opening, so it follows waveform changes made elsewhere.
		waveformItem.setSelected(owner.waveform.isVisible());
	}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// The button is cleared whenever the menu closes, so the next click selects it again and
		// the menu opens anew.
		button.setSelected(false);
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
