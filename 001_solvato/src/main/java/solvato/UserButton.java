/*
 * Button that shows a user's picture above their name, with a hidden back arrow that sends the
 * login panel back to its user rows. Swing calls updateUI while the superclass is constructed, and
 * that call creates the icon and title labels. The constructor then takes those labels out and
 * lays them out again beside the arrow. setText, setIcon and setForeground are redirected to the
 * labels, and HoverHighlighter drives the colour through setForeground.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXButton;

/**
 * Button showing a user's picture and name.
 */
public final class UserButton extends JXButton {
    private final TextButton arrowButton;
    private LoginPanel owner;
    private Image image;
    /**
     * These label fields have no initializers on purpose: an initializer would run after the
     * superclass constructor and wipe out the labels that updateUI has already made.
     */
    private HeadlineLabel titleLabel;
    private JLabel iconLabel;
    private User user;

    public UserButton(User user, LoginPanel owner) {
        this.setContentAreaFilled(false);
        this.setBorderPainted(false);

        this.arrowButton = new TextButton();
        this.arrowButton.setIcon(IconLoader.getIcon(
                "/res/pics/usermanagement/arrow-left-icon.png", true));
        this.arrowButton.setRolloverIcon(IconLoader.getIcon(
                "/res/pics/usermanagement/arrow-left-icon-on.png", true));
        this.arrowButton.setSelectedIcon(this.arrowButton.getRolloverIcon());
        this.arrowButton.setIsSkinnedButton();
        this.arrowButton.setForeground(Color.white);
        this.arrowButton.addActionListener(
                new BackActionListener(this, owner));

        // getImage2 falls back to the user's default profile picture when no image is set.
        image = user.getImage2();
        setText(user.getName());
        // Puts one centred column between push gaps, with a fixed 20-pixel gap above the first
        // row.
        setLayout(new MigLayout("flowx, hidemode 2",
                "push[center]push",
                "20![][]"));

        // Components 0 and 1 are the icon and title labels added by updateUI. They are re-added so
        // the arrow can share the second cell with the title.
        Component component = getComponent(0);
        System.out.println("iconComponent = " + component);
        JLabel jLabel = (JLabel) getComponent(1);
        removeAll();
        add(component, "");
        add(arrowButton, "newline, w min!,cell 0 1");
        add(jLabel, "w min!, cell 0 1");
        // The arrow stays hidden until setArrowVisible(true); hidemode 2 keeps it from taking
        // space in the meantime.
        arrowButton.setVisible(false);

        setIcon(new ScaledIcon(image));
        addMouseListener(new HoverHighlighter(this));
    }

    public final void setArrowVisible(boolean visible) {
        arrowButton.setVisible(visible);
    }

    @Override
    public final void setForeground(Color fg) {
        super.setForeground(fg);
        // The null check is needed because super.updateUI installs look-and-feel colours on the
        // first call, before the title label exists.
        if (titleLabel != null) {
            titleLabel.setForeground(fg);
        }
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        if (titleLabel == null) {
            titleLabel = new HeadlineLabel("");
        }
        if (iconLabel == null) {
            iconLabel = new HeadlineLabel();
        }

        setForeground(Color.white);

        // Each call to updateUI rebuilds a two-label vertical layout, which replaces the arrow
        // layout set up in the constructor.
        removeAll();
        setLayout(new MigLayout("flowy, ins 0",
                "[fill,grow]",
                "push[]10![]push"));
        add(iconLabel, "center,w pref!");
        add(titleLabel, "center, w pref!");
    }

    @Override
    public final void setText(String text) {
        // The text goes to the title label, not to the button's own text.
        titleLabel.setText(text);
    }

    @Override
    public final void setIcon(Icon defaultIcon) {
        // A null icon is ignored, so the current picture stays in place.
        if (defaultIcon != null) {
            iconLabel.setIcon(defaultIcon);
        }
    }

    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
    }
}
