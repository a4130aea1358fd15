package solvato;

/**
 * Moves the gain knob of the deck's mixer channel.
 */
public final class GainSliderAction extends SliderAction {

	public GainSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getControl(MixerChannel.GAIN), value);
	}
}
