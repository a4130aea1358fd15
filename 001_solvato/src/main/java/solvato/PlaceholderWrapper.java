package solvato;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import org.jdesktop.swingx.JXPanel;

/**
 * Shows a panel whose feature this edition lacks: the panel below a note that it is for the full
 * edition only.
 */
final class PlaceholderWrapper {
	private final JXPanel component = new JXPanel(new BorderLayout());

	PlaceholderWrapper(JComponent content) {
		component.setOpaque(false);
		component.add(new HeadlineLabel(Translator.getInstance().getText("setup/audio/message[@id='pro_only']")), BorderLayout.NORTH);
		component.add(content, BorderLayout.CENTER);
	}

	JComponent getComponent() {
		return component;
	}
}
