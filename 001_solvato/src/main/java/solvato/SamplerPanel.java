package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The sampler: sixteen slots in four rows, each playing its sample while on, and the volume of all
 * of them. The slots' on and off actions (ACTION_SAMPLEPLAYER_SLOTn_ON / _OFF) are registered for
 * MIDI controllers, key mappings and the remote control.
 */
public final class SamplerPanel extends JXPanel implements ChangeListener {
	private final SamplePlayer samplePlayer = new SamplePlayer();
	private final SampleSlotButton[] buttons = new SampleSlotButton[SamplePlayer.SLOTS];
	private final SamplerVolumeSlider volume = new SamplerVolumeSlider();

	public SamplerPanel() {
		super(new MigLayout("ins 4, wrap 5", "[][][][][]", "[][][][]"));
		for (int i = 0; i < this.buttons.length; i++) {
			this.buttons[i] = new SampleSlotButton(this.samplePlayer, i + 1);
			add(this.buttons[i], "sg slot");
			if (i == 3) {
				add(this.volume, "spany 4, growy");
			}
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

	public SamplePlayer getSamplePlayer() {
		return this.samplePlayer;
	}
}
