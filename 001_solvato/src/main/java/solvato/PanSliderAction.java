package solvato;

/**
 * Moves the pan knob of the deck's mixer channel.
 */
public final class PanSliderAction extends SliderAction {

	public PanSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getControl(MixerChannel.PAN), value);
	}
}
