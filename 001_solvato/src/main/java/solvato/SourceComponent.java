package solvato;

/**
 * A toggle button that starts or switches something, such as learning a key, the remote control
 * or a preview player function.
 */
public class SourceComponent extends ObservableButton {
	public SourceComponent() {
	}

	public SourceComponent(String text) {
		super();
		setText(text);
	}

	/**
	 * Sets the selection, telling the item listeners, and repaints at once when asked.
	 */
	public void updateSelection(boolean selected, boolean repaintNow) {
		setSelected(selected);
		if (repaintNow) {
			paintImmediately(0, 0, getWidth(), getHeight());
		}
	}
}
