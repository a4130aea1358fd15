/*
 * Overlay panel that builds its own 800x600 frame, centres a single Test button and adds its layer
 * to the frame. Construction marks the panel busy at once with a label overlay reading Loading...;
 * pressing the button calls startLoading, which sets it busy with a message overlay instead.
 */
package solvato;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

public final class MainWindow2 extends OverlayPanel
{
	private AppWindow frame;
	
	public MainWindow2()
	{
		frame = new AppWindow("Test");
		frame.setSize(800,600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new MigLayout("", "push[]push", "push[]push"));
		
		JButton b = new JButton("Test");
		b.addActionListener(new TestButtonListener(this));
		add(b);
		
		frame.add(getLayer());
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		showLoadingDialog();
	}
	
	public void startLoading()
	{
		MessageOverlay xL = new MessageOverlay(this);
		xL.setMessage("Loading...");
		setBusy(true,xL);
	}
	
	private void showLoadingDialog()
	{
		LabelOverlay d = new LabelOverlay(this);
		d.label.setText("Loading...");
		setBusy(true,d);
	}
	
	private static void launch()
	{
		LookAndFeelSetup.install();
		new MainWindow2();
	}
	
}
