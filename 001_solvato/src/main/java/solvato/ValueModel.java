package solvato;

import javax.swing.event.ChangeListener;

/**
 * A control holding a number (such as the sampler volume, id "slider.sampler.volume") that tells
 * its change listeners when the number changes.
 */
public interface ValueModel extends RegistryEntry {

	int getValue();

	void addChangeListener(ChangeListener listener);
}
