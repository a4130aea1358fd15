package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

import java.io.File;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JSlider;

/**
 * What the AGC preset menu and panel act on: the master gain control they keep in step, the
 * presets, and settings files the user loads and saves.
 */
public class AgcCallback {
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * The master gain in thousandths (1000 = gain 1), or null when there is none.
	 */
	final JSlider gainControl;

	public AgcCallback(JSlider gainControl) {
		this.gainControl = gainControl;
	}

	/**
	 * Shows the setting in the AGC panel, which applies it to the engine.
	 */
	public void applySettings(AGCSetting settings) {
		AgcPanel.getInstance(this).applySettings(settings);
	}

	public void onLoad() {
		File file = chooseFile(false);
		if (file != null) {
			applySettings(AGCSetting.loadFromFile(file));
		}
	}

	public void onSave() {
		File file = chooseFile(true);
		if (file != null && !AGCSetting.saveToFile(file, AgcPanel.getInstance(this).readSettings())) {
			logger.warning("AGC setting not saved to " + file);
		}
	}

	private File chooseFile(boolean save) {
		JFileChooser chooser = new JFileChooser();
		int state = save ? chooser.showSaveDialog(FrameProvider.getFrame()) : chooser.showOpenDialog(FrameProvider.getFrame());
		return state == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
