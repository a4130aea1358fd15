/*
 * Runnable that builds a SkinDemoPanel, which opens its own window.
 */
package solvato;

final class SkinDemoLauncher implements Runnable
{
	
	@Override
	public void run()
	{
		new SkinDemoPanel();
	}
}
