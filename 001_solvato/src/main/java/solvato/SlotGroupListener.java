package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button of a row or a column of the sampler's grid clicks the four slots in it.
 */
final class SlotGroupListener implements ActionListener {

	private SamplerPanel owner;
	private int first;
	private int step;

	/**
	 * @param first the index of the first slot, from 0
	 * @param step 1 for a row, the row's length for a column
	 */
	SlotGroupListener(SamplerPanel owner, int first, int step) {
		this.owner = owner;
		this.first = first;
		this.step = step;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		for (int i = 0; i < SamplerPanel.COLUMNS; i++) {
			this.owner.getTileButton(this.first + i * this.step + 1).doClick();
		}
	}
}
