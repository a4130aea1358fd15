package solvato;

import javax.swing.JList;

/**
 * Base of the program's lists.
 */
public class StyledList extends JList {
}
