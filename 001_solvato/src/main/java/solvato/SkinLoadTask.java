/*
 * Task handed to the glass-pane fade-in; running it only prints a line.
 */
package solvato;

final class SkinLoadTask implements Runnable
{
	
	private SkinDemoPanel o;
	
	SkinLoadTask(SkinDemoPanel p)
	{
		o = p;
	}
	
	public void run()
	{
		System.out.println("sooo");
	}
}
