package solvato;

/**
 * Moves the volume fader of the deck's mixer channel.
 */
public final class VolumeSliderAction extends SliderAction {

	public VolumeSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getVolumeSlider(), value);
	}
}
