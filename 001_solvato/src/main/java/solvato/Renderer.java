package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Repaints a component 25 times a second, for what moves on it, until paused.
 */
public final class Renderer implements ActionListener {

	private Component component;
	private Timer timer = new Timer(40, this);

	Renderer(Component component) {
		this.component = component;
	}

	public void pause() {
		timer.stop();
	}

	public void resume() {
		timer.start();
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		component.repaint();
	}
}
