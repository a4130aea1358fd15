package solvato;

import java.awt.Point;

/**
 * Places a tooltip of the given size on a component: centred below it.
 */
final class TooltipLayout {

	private TooltipLayout() {
	}

	/**
	 * @return the tooltip's position relative to the component
	 */
	static Point locate(int componentWidth, int componentHeight, int tooltipWidth, int tooltipHeight) {
		return new Point((componentWidth - tooltipWidth) / 2, componentHeight);
	}
}
