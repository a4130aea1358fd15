package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A debug window that shows once a second how much memory the program uses and how many threads
 * run.
 */
public final class PerformanceMonitor extends JFrame implements ActionListener {

	private JLabel label = new JLabel();

	public PerformanceMonitor() {
		super("Performance");
		add(label);
		actionPerformed(null);
		new Timer(1000, this).start();
		setSize(320, 60);
		setVisible(true);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Runtime runtime = Runtime.getRuntime();
		long used = (runtime.totalMemory() - runtime.freeMemory()) >> 20;
		label.setText(" Memory: " + used + " of " + (runtime.maxMemory() >> 20) + " MB, threads: " + Thread.activeCount());
	}
}
