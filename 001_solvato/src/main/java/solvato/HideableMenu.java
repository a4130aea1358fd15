package solvato;

import javax.swing.JMenu;

/**
 * A menu that the translation XML can hide by default (attribute defaultHidden).
 */
public final class HideableMenu extends JMenu
{
	public void setDefaultHidden(boolean hidden)
	{
		setVisible(!hidden);
	}
}
