package solvato;

/**
 * Moves the crossfader; the deck does not matter.
 */
public final class CrossfadeSliderAction extends SliderAction {

	public CrossfadeSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(AudioEngine.getInstance().getMixer().getCrossfader(), value);
	}
}
