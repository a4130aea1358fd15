package com.solvato.widgets.master.agc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An AGC setting saved to a file loads back with the same values; a missing file loads nothing. */
class AGCSettingTest {

	@Test
	void presetSavesAndLoads(@TempDir File dir) {
		File file = new File(dir, "dj.agc");
		assertEquals(true, AGCSetting.saveToFile(file, AGCSetting.DJ));
		AGCSetting loaded = AGCSetting.loadFromFile(file);
		assertEquals(AGCSetting.DJ, loaded);
		assertNotEquals(AGCSetting.PARTY, loaded);
	}

	@Test
	void missingFileLoadsNothing(@TempDir File dir) throws Exception {
		assertNull(AGCSetting.loadFromFile(new File(dir, "none.agc")));
		File file = new File(dir, "short.agc");
		Files.writeString(file.toPath(), "0.02,x\n");
		AGCSetting partial = AGCSetting.loadFromFile(file);
		assertEquals(0.02f, partial.normalizerThreshold);
		assertEquals(AGCSetting.DEFAULT.normalizerFadeTime, partial.normalizerFadeTime);
	}
}
