/*
 * Moves the panel's slider by one minor tick spacing per wheel notch. For example, with spacing 5,
 * a rotation of -2 lowers the value by 10.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class MouseWheelSliderListener implements MouseWheelListener {
		private MixerPanel mixerPanel;

		MouseWheelSliderListener(MixerPanel mixerPanel) {
			this.mixerPanel = mixerPanel;
		}

		// --------------------------------------------
		/**
		 * This class listens to mouse wheel movements.
		 */
		@Override
		public final void mouseWheelMoved(MouseWheelEvent e) {
			int current = mixerPanel.slider.getValue();
			// A minor tick spacing of 0 makes the wheel do nothing. JSlider's model keeps the
			// result within the slider's minimum and maximum.
			mixerPanel.slider.setValue(current + mixerPanel.slider.getMinorTickSpacing() * e.getWheelRotation());
		}
	};
