/*
 * Holds the Swing parts of one mixer row: its panel, header, arrow button and title field.
 * FadeOthersAnimation and MixerUtils read the header and title field directly. A private helper
 * shows a test frame with a native file dialog.
 */
package solvato;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.tomahawk.XFileDialog;

import org.jdesktop.swingx.JXPanel;

public class MixerItem {
    private JButton button;
    JPanel panel;
    JXPanel headerPanel;
    public UserButton arrowButton;
    public PasswordField titleField;
    private LoginPanel owner;

    MixerItem(final LoginPanel owner, final JXPanel headerPanel,
            final UserButton arrowButton, final JPanel panel,
            final PasswordField titleTextField, final JButton deleteButton) {
        // Only the header, arrow button, panel and title field are kept; the owner and
        // delete-button arguments are not stored.
        this.headerPanel = headerPanel;
        this.arrowButton = arrowButton;
        this.panel = panel;
        this.titleField = titleTextField;
    }

    public MixerItem() {
    }

    /**
     * Opens an 800x600 frame centred on screen, then a file dialog titled "Test" with a preset
     * filename, and prints the two values the dialog returns.
     */
    private static void showTestDialog() {
        JFrame frame = new JFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        XFileDialog fileDialog = new XFileDialog(frame);
        fileDialog.initWithWindowTitle("Test");
        fileDialog.setFilename("test-track.mp3");
        String file = fileDialog.c();
        System.out.println("file = " + file);
        System.out.println("dialog.getDirectory() = " + fileDialog.a());
    }
}
