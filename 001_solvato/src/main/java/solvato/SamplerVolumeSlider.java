package solvato;

import javax.swing.JSlider;

/**
 * The sampler's volume, 0 to 100; the remote control finds it as "slider.sampler.volume".
 */
final class SamplerVolumeSlider extends JSlider implements ValueModel {
	SamplerVolumeSlider() {
		super(JSlider.VERTICAL, 0, 100, 100);
	}

	@Override
	public final String getId() {
		return "slider.sampler.volume";
	}
}
