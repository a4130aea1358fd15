package solvato;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.apache.shiro.subject.Subject;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Panel for user login.
 */
public class LoginPanel extends JXPanel {


    /**
     * Logo holder label.
     */
    final HeadlineLabel logo;
    /**
     * Owner frame.
     */
    MainFrame owner;
    /**
     * The background painter.
     */
    private static ImagePainter backgroundPainter = null;
    /**
     * Logger.
     */
    private static Logger logger = Logger.getLogger(
            LoginPanel.class.getName());

    /**
     * Mix row components.
     */
    ArrayList rows = new ArrayList();
    /**
     * The layout manager.
     */
    final MigLayout layout;

    static {
        try {
            backgroundPainter = new ImagePainter(LoginPanel.class.getResource(
                    "/res/pics/stuff/login-bg.jpg"));
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    public LoginPanel(MainFrame theOwner) {

        this.owner = theOwner;

        AlphaPainter alphaPainter = new AlphaPainter();
        alphaPainter.setAlpha(0.5f);
        alphaPainter.setPainters(new Painter[]{
                    backgroundPainter,});

        MattePainter matte = new MattePainter(new Color(0, 0, 0));

        this.setBackgroundPainter(new CompoundPainter(matte,
                alphaPainter));

        logo = new HeadlineLabel(new ImageIcon(
                getClass().getResource("/res/pics/main/um4-logo.png")));

        layout = new MigLayout("hidemode 2", "push[center]push", "push[][]push");
        setLayout(layout);



        showUserRows();
    }

    /**
     * Shows a single login row at the position of the logo if selected.
     * @param mixRow the row to be shown and animated.
     */
    void showLoginRow(MixerItem mixRow) {

        this.removeAll();

        add(logo, "wrap,center, w pref!, gapbottom 40");
        add(mixRow.headerPanel, "cell 0 1,grow");

        mixRow.titleField.requestFocus();

        revalidate();
        repaint();
    }

    /**
     * Shows a button for every user.
     */
    public final void showUserRows() {

        this.removeAll();
        rows.clear();

        add(logo, "wrap,center, w pref!, gapbottom 40");

        ArrayList users = UserManager.getInstance().getUsers();

        for (Iterator iterator = users.iterator(); iterator.hasNext();) {

            final User user = (User) iterator.next();

            System.out.println("user = " + user);

            String constraints;

            if (iterator.hasNext())
                constraints = "cell 0 1, gapright 50";
            else
                constraints = "cell 0 1";

            JXPanel focusablePanel = new JXPanel(new MigLayout("flowx, ins 0",
                    "[fill,grow]" /* column constraints*/,
                    "[][]" /* row constraints*/));
            focusablePanel.setOpaque(false);


            final PasswordField passwordField = new PasswordField();

            final UserButton userButton = new UserButton(user, this);
            userButton.setFocusPainted(false);

            JButton loginButton = new JButton("Login");

            final JPanel passwordPanel = new JPanel(new MigLayout("ins 0",
                    "[fill,grow]" /* column constraints*/,
                    "[]" /* row constraints*/));
            passwordPanel.setOpaque(false);

            passwordPanel.add(passwordField, "grow");

            // the password field is only shown once the user is selected
            passwordPanel.setVisible(false);

            MixerItem mixRow = new MixerItem(this, focusablePanel,
                    userButton, passwordPanel, passwordField, loginButton);

            passwordField.addKeyListener(new LoginKeyListener(this, mixRow, user));

            userButton.addActionListener(new LoginActionListener(this, mixRow, user));

            // add both components to focusable panel
            focusablePanel.add(userButton, "");
            focusablePanel.add(passwordPanel, "newline,grow");


            // add focusable panel to whole panel
            add(focusablePanel, constraints);

            rows.add(mixRow);
        }

        revalidate();
    }

    /**
     * Slides a mix row in.
     * @param mixRow
     */
    void slideRowIn(MixerItem mixRow) {

        layout.setComponentConstraints(mixRow.headerPanel,
                "x " + mixRow.headerPanel.getLocation().x);

        SlideListener cb = new SlideListener(this, mixRow);
        Animation anim = new Animation(300, cb);
        anim.setSpeed(0.5f);

        FadeOthersAnimation fadeOutListener = new FadeOthersAnimation(this, mixRow);
        Animation fadeOut = new Animation(300, fadeOutListener);
        fadeOut.start();
        anim.start();
    }

    /**
     * Attempts a login.
     * @param user user to login.
     */
    public final void attemptLogin(MixerItem mixRow, User user) {

        System.out.println("user = " + user);

        String password = new String(mixRow.titleField.getPassword());

        Subject subject = UserManager.getInstance().login(
                user.getName(), password);

        System.out.println("subject = " + subject);
        System.out.println("subject.isAuthenticated() = "
                + subject.isAuthenticated());

        // if login is correct, switch to mixer, if not show error
        if (subject.isAuthenticated())
            owner.toggleLoginPanel(false);
        else
            shakeRow(mixRow);
    }

    /**
     * Shakes a row around to indicate a false login attempt.
     * @param mixRow row to shake.
     */
    private void shakeRow(MixerItem mixRow) {

        MixerUtils listener = new MixerUtils(this, mixRow);

        Animation shake = new Animation(60, listener);
        shake.setFactor(4.0);

        shake.setDirection(AnimationDirection.FORWARD);
        shake.setMode(AnimationMode.RESET);
        shake.start();
    }
}
