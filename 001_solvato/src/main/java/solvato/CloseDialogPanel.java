/*
 * Closable panel laid out as one column, with a Close button on top and a content panel filling
 * the remaining space.
 */
package solvato;

import net.miginfocom.swing.MigLayout;

final class CloseDialogPanel extends ClosablePanel
{
	public CloseDialogPanel()
	{
		setLayout(new MigLayout("ins 0, flowy", "[grow,fill]", "[][grow,fill]"));
		this.setSize(800,400);
		
		TextButton b = new TextButton("Close");
		b.addActionListener(new CloseButtonListener(this));
		this.add(b);
		add(new ContentPanel(), "grow");
	}
}
