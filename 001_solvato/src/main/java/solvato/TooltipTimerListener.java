/*
 * Action listener for the tooltip's hide timer; each firing hides the tooltip.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TooltipTimerListener implements ActionListener
{
	private ValueTooltip tooltip;

	TooltipTimerListener( ValueTooltip tooltip )
	{
		this.tooltip = tooltip;
	}

	@Override
	public final void actionPerformed( ActionEvent evt )
	{
		tooltip.hideTooltip();
	}
}
