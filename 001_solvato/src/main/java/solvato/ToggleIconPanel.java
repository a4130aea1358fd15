/*
 * Builds a test window that shows two borderless rollover buttons on a solid background color. The
 * first button shows a gradient icon that switches to a green gradient while hovered. The second
 * shows an empty icon until hovered, when it shows a shape icon. Constructing the panel sizes an
 * 800 by 600 frame, builds the buttons, adds the panel and shows the frame centered. launch only
 * constructs the panel, and buildPanel repeats the button setup on this panel.
 */
package solvato;

import java.awt.Color;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class ToggleIconPanel extends JPanel {

	private AppWindow frame = new AppWindow("Test");
	
	public ToggleIconPanel() {
		super();

		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(
			javax.swing.WindowConstants.EXIT_ON_CLOSE);

        ToggleIconPanel iconPanel = this;
		iconPanel.setBackground(new Color(0x222222));
		TextButton textButton = new TextButton();
		GradientIcon gradientIcon = new GradientIcon();
		// An alpha of 20 out of 255 leaves the icon background nearly transparent over the panel
		// color, while 180 keeps the foreground mostly opaque.
		gradientIcon.setBackgroundColor(new Color(255, 255, 255, 20));
		gradientIcon.setForegroundColor(new Color(255, 255, 255, 180));
		GradientIcon gradientIcon2 = new GradientIcon();
		gradientIcon2.setBackgroundColor(new Color(0, 150, 0));
		textButton.setIcon(gradientIcon);
		textButton.setRolloverIcon(gradientIcon2);
		// Turning off content fill, opacity and the border leaves only the icon painted, so the
		// panel background shows around it.
		textButton.setContentAreaFilled(false);
		textButton.setOpaque(false);
		textButton.setBorderPainted(false);
		// Rollover must be enabled for the rollover icon to replace the normal icon on hover.
		textButton.setRolloverEnabled(true);
		ShapeIcon shapeIcon = new ShapeIcon();
		shapeIcon.setBackgroundColor(new Color(255, 255, 255, 20));
		shapeIcon.setForegroundColor(new Color(255, 255, 255, 180));
		ShapeIcon shapeIcon2 = new ShapeIcon();
		TextButton segmentButton = new TextButton();
		segmentButton.setIcon(new EmptyIcon());
		segmentButton.setRolloverIcon(shapeIcon2);
		segmentButton.setContentAreaFilled(false);
		segmentButton.setOpaque(false);
		segmentButton.setBorderPainted(false);
		segmentButton.setRolloverEnabled(true);

         // Push gaps on both sides of the single column keep the two buttons centered horizontally
         // as the panel resizes.
         iconPanel.setLayout(new MigLayout("","push[]push","[]"));
         iconPanel.add(textButton);
         iconPanel.add(segmentButton);
		
		frame.add(this);
        
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
	}

	private void buildPanel() {
        this.setBackground(new Color(0x222222));
		TextButton textButton = new TextButton();
		GradientIcon gradientIcon = new GradientIcon();
		gradientIcon.setBackgroundColor(new Color(255, 255, 255, 20));
		gradientIcon.setForegroundColor(new Color(255, 255, 255, 180));
		GradientIcon gradientIcon2 = new GradientIcon();
		gradientIcon2.setBackgroundColor(new Color(0, 150, 0));
		textButton.setIcon(gradientIcon);
		textButton.setRolloverIcon(gradientIcon2);
		textButton.setContentAreaFilled(false);
		textButton.setOpaque(false);
		textButton.setBorderPainted(false);
		textButton.setRolloverEnabled(true);
		ShapeIcon shapeIcon = new ShapeIcon();
		shapeIcon.setBackgroundColor(new Color(255, 255, 255, 20));
		shapeIcon.setForegroundColor(new Color(255, 255, 255, 180));
		ShapeIcon shapeIcon2 = new ShapeIcon();
		TextButton segmentButton = new TextButton();
		segmentButton.setIcon(new EmptyIcon());
		segmentButton.setRolloverIcon(shapeIcon2);
		segmentButton.setContentAreaFilled(false);
		segmentButton.setOpaque(false);
		segmentButton.setBorderPainted(false);
		segmentButton.setRolloverEnabled(true);

        this.setLayout(new MigLayout("","push[]push","[]"));
        this.add(textButton);
        this.add(segmentButton);
	}
	
	private static void launch() {
		final ToggleIconPanel iconPanel = new ToggleIconPanel();
	}

}
