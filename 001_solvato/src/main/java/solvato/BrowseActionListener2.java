/*
 * Forwards each button click to the DirectoryImporterPage it was built with by calling
 * chooseDirectory. The event itself is ignored, and the page reference is only set in the
 * constructor.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowseActionListener2 implements ActionListener {

    private DirectoryImporterPage page;

    /*************************************************************
     * Constructor for BrowseActionListener2.
     *
     * @param pageA
     ************************************************************/
    BrowseActionListener2(final DirectoryImporterPage pageA) {
        page = pageA;
    }

    public void actionPerformed(final ActionEvent e) {
        page.chooseDirectory();
    }
}
