package solvato;

/**
 * Moves the deck's high filter: the high EQ band of its mixer channel.
 */
public final class FilterTwoSliderAction extends SliderAction {

	public FilterTwoSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		setSlider(DeckController.getChannel(deck).getControl(MixerChannel.EQ_HIGH), value);
	}
}
