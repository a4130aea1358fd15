package solvato;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The sampler: sixteen slots in four rows, each playing its sample while on, and the volume of all
 * of them. The slots' on and off actions (ACTION_SAMPLEPLAYER_SLOTn_ON / _OFF) are registered for
 * MIDI controllers, key mappings and the remote control. The slots are also the grid that the
 * playlist actions of MIDI maps address: tiles and items by slot number, cells by row and column,
 * and a button for each row and column that clicks its four slots.
 */
public final class SamplerPanel extends JXPanel implements ChangeListener {
	private final SamplePlayer samplePlayer = new SamplePlayer();
	private final SampleSlotButton[] buttons = new SampleSlotButton[SamplePlayer.SLOTS];
	private final SamplerVolumeSlider volume = new SamplerVolumeSlider();

	/** The slots of a row of the grid; there are as many rows. */
	static final int COLUMNS = 4;
	private static final Color MARK_COLOR = Color.ORANGE;
	private final JButton[] rowButtons = new JButton[COLUMNS];
	private final JButton[] columnButtons = new JButton[COLUMNS];

	public SamplerPanel() {
		super(new MigLayout("ins 4", "[][][][][][]", "[][][][][]"));
		for (int i = 0; i < COLUMNS; i++) {
			this.rowButtons[i] = new JButton(">");
			this.rowButtons[i].addActionListener(new SlotGroupListener(this, i * COLUMNS, 1));
			add(this.rowButtons[i], "cell 4 " + i);
			this.columnButtons[i] = new JButton("v");
			this.columnButtons[i].addActionListener(new SlotGroupListener(this, i, COLUMNS));
			add(this.columnButtons[i], "cell " + i + " 4, center");
		}
		add(this.volume, "cell 5 0 1 4, growy");
		for (int i = 0; i < this.buttons.length; i++) {
			this.buttons[i] = new SampleSlotButton(this.samplePlayer, i + 1);
			add(this.buttons[i], "cell " + (i % COLUMNS) + " " + (i / COLUMNS) + ", sg slot");
			ActionLookup on = ActionLookup.valueOf("ACTION_SAMPLEPLAYER_SLOT" + (i + 1) + "_ON");
			ActionLookup off = ActionLookup.valueOf("ACTION_SAMPLEPLAYER_SLOT" + (i + 1) + "_OFF");
			ActionManager.getInstance().getActions().put(on.id, new SampleSlotAction(this.buttons[i], true));
			ActionManager.getInstance().getActions().put(off.id, new SampleSlotAction(this.buttons[i], false));
		}
		this.volume.addChangeListener(this);
		ListenerRegistry.getInstance().register(this.volume);
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		this.samplePlayer.setVolume(this.volume.getValue());
	}

	public int getVolume() {
		return this.volume.getValue();
	}

	/** The panel holding the slot buttons: this one. */
	public SamplerPanel getButtonPanel() {
		return this;
	}

	/**
	 * @return the slot buttons, slot 1 first
	 */
	public ObservableButton[] getButtons() {
		return this.buttons.clone();
	}

	/**
	 * @return the slot button of a tile, the tiles numbered as the slots (1 to 16)
	 */
	public ObservableButton getTileButton(int tile) {
		return this.buttons[tile - 1];
	}

	/**
	 * @param cell the row (from 0) in the high nibble and the column in the low one, as the
	 *        hardware sample player packs them (SamplePlayerController)
	 */
	public ObservableButton getCellButton(int cell) {
		return this.buttons[(cell >> 4) * COLUMNS + (cell & 15)];
	}

	/**
	 * @param row 1 to 4, from the top
	 */
	public JButton getRowButton(int row) {
		return this.rowButtons[row - 1];
	}

	/**
	 * @param column 1 to 4, from the left
	 */
	public JButton getColumnButton(int column) {
		return this.columnButtons[column - 1];
	}

	/**
	 * @param slot 1 to 16
	 */
	public void setItemEnabled(boolean enabled, int slot) {
		this.buttons[slot - 1].setEnabled(enabled);
	}

	/**
	 * Marks a slot by the colour of its number, or takes the mark away.
	 */
	public void setItemMarked(boolean marked, int slot) {
		this.buttons[slot - 1].setForeground(marked ? MARK_COLOR : UIManager.getColor("ToggleButton.foreground"));
	}

	public SamplePlayer getSamplePlayer() {
		return this.samplePlayer;
	}
}
