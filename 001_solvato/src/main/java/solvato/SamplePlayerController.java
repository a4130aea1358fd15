package solvato;

import com.solvato.midi.MidiStroke;

import javax.sound.midi.Receiver;

/**
 * <p>Beschreibung: Controller f&uuml;r den Sample Player des MX2 Devices.</p>
 */
public final class SamplePlayerController extends EqController implements ActionBindable {

	/**
	 * Erzeugt den Controller und stoppt alle Records.
	 * @param midiOut MIDI Stream
	 * @param channel MIDI Channel
	 */
	public SamplePlayerController(Receiver midiOut, int channel) {
		super(midiOut);

		// Erstmal alle Records stoppen bevor ueber MIDI irgendwas angesteuert wird
		sendReset();
	}

	/**
	 * @see ActionBindable#registerActions()
	 */
	@Override
	public final void registerActions() {
        // Binds sixteen slot actions, each listener class numbered like the slot in its action id.
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT1_ON, new SampleSlot1Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_ON, new SampleSlot2Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_ON, new SampleSlot3Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_ON, new SampleSlot4Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT5_ON, new SampleSlot5Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT6_ON, new SampleSlot6Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_ON, new SampleSlot7Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_ON, new SampleSlot8Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT9_ON, new SampleSlot9Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_ON, new SampleSlot10Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT11_ON, new SampleSlot11Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT12_ON, new SampleSlot12Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT13_ON, new SampleSlot13Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT14_ON, new SampleSlot14Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT15_ON, new SampleSlot15Listener(this));
        bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT16_ON, new SampleSlot16Listener(this));
	}

    /**
     * Belege die Buttons auf dem MXC2 mit Listenern.
     */
    private void bindObservableButtons() {
        final MainController controller = MainController.getInstance();

        // Inputs aktualisieren
        final ObservableButton[] obb = controller.view.getSamplePlayerPanel().getButtons();

        // One listener for each button of the sample player panel.
        for (int i = 0; i < obb.length; i++) {
            // Packs the row into the high nibble and the column into the low one, e.g. button 6
            // gives (1 << 4) + 2 = 18.
            final int sample = ((i / 4) << 4) + (i % 4);
            obb[i].addObservableButtonListener(new SampleButtonListener(this, sample));
        }
    }

	/**
	 * Startet einen Record.
	 * @param record Deck
	 * @param bank  Bank
	 * @param position Position
	 */
	void sendNote(final int position, final int bank, final int record) {
		// Position/Record
		sendStroke(new MidiStroke(0, 0, MidiCommand.NOTE_ON.code,
							   position, bank & 3 | (record & 3) << 4));
	}

	/**
	 * Stoppt alle Records
	 */
	public final void sendReset() {
		// Reset
		sendStroke(new MidiStroke(0, 0, MidiCommand.CONTROL_CHANGE.code,
							   0, 0));
	}

	@Override
	protected final void initialize() {
		// Only the actions are registered here; the buttons are bound separately through
		// bindButtons.
		registerActions();
	}

    /**
     * @see EqController#bindButtons()
     */
    @Override
    protected final void bindButtons() {
        bindObservableButtons();
    }
}
