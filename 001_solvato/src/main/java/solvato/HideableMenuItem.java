package solvato;

import javax.swing.JMenuItem;

/**
 * A menu item that the translation XML can hide by default (attribute defaultHidden).
 */
public final class HideableMenuItem extends JMenuItem
{
	public void setDefaultHidden(boolean hidden)
	{
		setVisible(!hidden);
	}
}
