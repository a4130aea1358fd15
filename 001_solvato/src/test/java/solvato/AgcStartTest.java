package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.preferences.SystemPreferences;
import com.solvato.widgets.master.agc.AGCSetting;

import javax.swing.SwingUtilities;

import model.playernative.gotcha.GotchaJNI;

import org.junit.jupiter.api.Test;

/** With AGC stored on, the engine's AGC starts with the AGC panel's setting, not with zeros. */
class AgcStartTest {

	@Test
	void storedAgcStartsWithThePanelsSetting() throws Exception {
		SystemPreferences.getInstance().master_setAGCEnabled(true);
		SwingUtilities.invokeAndWait(AudioEngine.getInstance()::getMixer);
		assertEquals(AGCSetting.DEFAULT.compressorThreshold, GotchaJNI.getMasterAgc()[2]);
		assertEquals(AGCSetting.DEFAULT.normalizerMaxAmp, GotchaJNI.getMasterAgc()[6]);
	}
}
