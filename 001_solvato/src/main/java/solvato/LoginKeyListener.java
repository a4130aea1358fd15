package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener for login password field.
 */
final class LoginKeyListener extends KeyAdapter {

    /**
     * The mix row that contains the key-listener.
     */
    private MixerItem row;
    /**
     * The user the login attempt is started for.
     */
    private User user;
    /**
     * The login panel all this is related to.
     */
    private LoginPanel panel;

    /**
     * Constructor.
     * @param mixRow mix row to listen on.
     * @param theUser user to attempt login for.
     */
    LoginKeyListener(LoginPanel panel, MixerItem mixRow, User theUser) {
        super();
        this.panel = panel;
        this.row = mixRow;
        this.user = theUser;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            panel.attemptLogin(row, user);
        else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
            panel.showUserRows();
    }
}
