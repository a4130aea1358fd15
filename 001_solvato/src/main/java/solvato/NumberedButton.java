/*
 * Plain text button; its paint step only runs the standard JButton painting.
 */
package solvato;

import java.awt.Graphics;

import javax.swing.JButton;

final class NumberedButton extends JButton
{
	private SkinDemoPanel o;
	NumberedButton(SkinDemoPanel p,String s)
	{
		super(s);
	}
	
	@Override
	protected void paintComponent(Graphics gc)
	{
		super.paintComponent(gc);
	}
}
