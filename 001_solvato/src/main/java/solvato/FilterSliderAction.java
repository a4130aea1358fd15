package solvato;

/**
 * Moves the deck's low filter: the low EQ band of its mixer channel.
 */
public final class FilterSliderAction extends SliderAction {

	public FilterSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getControl(MixerChannel.EQ_LOW), value);
	}
}
