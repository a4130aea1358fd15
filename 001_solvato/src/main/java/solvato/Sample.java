package solvato;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

/**
 * A sound of the sampler in one of its slots (1 to 16). A direct-play sample plays once; any other
 * loops until its slot is switched off.
 */
public final class Sample {
	private final int slotNr;
	private final File file;
	private final boolean directPlay;

	Sample(int slotNr, File file, boolean directPlay) {
		this.slotNr = slotNr;
		this.file = file;
		this.directPlay = directPlay;
	}

	public int getSlotNr() {
		return this.slotNr;
	}

	public boolean isDirectPlay() {
		return this.directPlay;
	}

	/** The file's name without its extension. */
	public String getName() {
		return FilenameUtils.getBaseName(this.file.getName());
	}

	File getFile() {
		return this.file;
	}
}
