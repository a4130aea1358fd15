package solvato;

import javax.swing.JPanel;

/**
 * The area that holds a panel's content.
 */
public class ContentPanel extends JPanel {
}
