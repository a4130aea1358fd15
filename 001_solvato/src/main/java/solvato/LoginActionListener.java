package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for login.
 */
final class LoginActionListener implements ActionListener {

    /**
     * Mix row to slide in after click.
     */
    private MixerItem row;
    /**
     * User to start login attempt for.
     */
    private User user;
    /**
     * Parent panel.
     */
    private LoginPanel panel;

    /**
     * Constructor.
     * @param mixRow mix row to slide in after a click.
     * @param theUser user to attempt login for.
     */
    LoginActionListener(LoginPanel panel, MixerItem mixRow, User theUser) {
        this.panel = panel;
        this.row = mixRow;
        this.user = theUser;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.slideRowIn(row);
    }
}
