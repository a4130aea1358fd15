/*
 * Ties a toggle button to one slot of a SamplePlayer: each selection change starts or stops that
 * slot's sample, and a right press opens a file chooser instead of toggling.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * A sampler slot: on plays its sample, off stops it. A right click puts a sound file into the
 * slot.
 */
final class SampleSlotButton extends ObservableButton implements ToggleProperty, ItemListener {
	private final SamplePlayer player;
	private final int slot;

	SampleSlotButton(SamplePlayer player, int slot) {
		this.player = player;
		this.slot = slot;
		setName(String.valueOf(slot));
		setText(String.valueOf(slot));
		setFocusable(false);
		addItemListener(this);
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (!this.player.play(this.slot)) {
				// Deselecting fires this listener again with DESELECTED, which stops the slot, so
				// a slot without a sample or with an unloadable file never stays on.
				setSelected(false);
			}
		} else {
			this.player.stop(this.slot);
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isRightMouseButton(e)) {
			JFileChooser chooser = new JFileChooser();
			JCheckBox directPlay = new JCheckBox(Translator.getInstance().getText("sampler/jcheckbox[@id='directplay']/text"));
			chooser.setAccessory(directPlay);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				this.player.setSample(this.slot, chooser.getSelectedFile(), directPlay.isSelected());
				setToolTipText(chooser.getSelectedFile().getName());
			}
			// Skipping super keeps the right press away from the base handling, so it doesn't
			// toggle the slot.
			return;
		}
		super.processMouseEvent(e);
	}
}
