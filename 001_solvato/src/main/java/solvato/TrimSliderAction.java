package solvato;

/**
 * Moves the trim of the deck's mixer channel: its gain knob.
 */
public final class TrimSliderAction extends SliderAction {

	public TrimSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getControl(MixerChannel.GAIN), value);
	}
}
