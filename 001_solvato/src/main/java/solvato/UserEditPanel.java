/*
 * Editor for one user, made of an avatar picker, username and password fields, a group check list
 * and a Save button. setUser loads a user into these widgets with the updating flag set, so the
 * group list's listener does not write the loaded groups straight back. Edits flow back through
 * listeners: image changes and group checks apply at once, and the password applies when its field
 * fires an action. The username is applied by a handler the split pane installs.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class UserEditPanel extends JPanel {

  public final PathField getUsernameField() {
    return this.usernameField;
  }
  public final User getUser() {
    return this.user;
  }

  private HeadlineLabel usernameLabel   = null ;
  private HeadlineLabel passwordLabel   = null ;
  private PathField     usernameField   = null ;
  PasswordField         passwordField   = null ;

  private ImagePicker   avatar          = null ;

  CheckGroupList        groupList       = null ;
  User                  user            = null ;
  /**
   * True only while setUser runs. GroupSelectionListener skips applyGroups whenever this is true.
   */
  boolean updating = false ;
  private MainSplitPane parent          = null ;


  public UserEditPanel(final MainSplitPane parent) {
    super();
    this.setOpaque(false);
    this.setBorder(BorderFactory2.createBorder(this));

    this.avatar = new ImagePicker();
    // Only "imageChanged" property events reach the listener, which copies the new image into the
    // user.
    this.avatar.addPropertyChangeListener("imageChanged", new AvatarChangeListener(this));
    this.usernameLabel = new HeadlineLabel("Username:");
    this.usernameField = new PathField("", "Username");
    this.usernameField.setHintEnabled(true);
    this.passwordLabel = new HeadlineLabel("Password:");
    this.passwordField = new PasswordField();
    this.passwordField.setActionHandler(new PasswordChangeHandler(this));
    final HeadlineLabel headlineLabel = new HeadlineLabel("Groups");
    this.groupList = new CheckGroupList();
    this.groupList.getCheckBoxListSelectionModel().addListSelectionListener(new GroupSelectionListener(this));

    final TextButton textButton = new TextButton("Save");
    textButton.addActionListener(new SaveUserListener(this, parent));
    // Two columns centred by push gaps: labels right-aligned, fields left-aligned, with a fixed
    // 10-pixel gap between them.
    this.setLayout(new MigLayout("", "push[right]10![left]push", "[top]"));
    // Skipping one cell places the fixed 60-pixel square avatar in the field column, above the
    // username field.
    this.add(this.avatar, "skip 1, w 60!, h 60!");
    this.add(this.usernameLabel, "newline");
    // Size group 1 gives the username and password fields the same size; the username field has a
    // 200-pixel minimum width.
    this.add(this.usernameField, "w :200:, sg 1");
    this.add(this.passwordLabel, "newline");
    this.add(this.passwordField, "sg 1");
    this.add(headlineLabel, "newline, gaptop 20");
    this.add(new ScrollWrapper(this.groupList), "grow, gaptop 30");
    this.add(textButton, "newline, skip 1, w pref!,h pref!, gaptop 20");
  }

  /**
   * Needs a loaded user, and copies the picker's current image into it.
   */
  public final void applyImage() {
    this.user.applyState(this.avatar.getImage());
  }

  /**
   * Replaces the user's groups with the checked ones; with no user loaded it returns without
   * changes.
   */
  void applyGroups() {
    if (this.user == null) {
      return;
    }

    final ArrayList selectedUsers = this.groupList.getSelectedGroups();
    this.user.setGroups(selectedUsers);
  }

  public final void setUser(final User user) {
    this.updating = true;
    this.user = user;
    // Old checks are cleared first, so groups of the previously shown user do not stay checked.
    this.groupList.selectNone();
    if (user != null) {
      this.usernameField.setText(user.getName());
      this.passwordField.setText(user.getPassword());
      this.avatar.setImage((ImageValue) user.getState());
      final ArrayList groups = user.getGroups();
      if (groups != null) {
        final Iterator iterator = groups.iterator();

        while (iterator.hasNext()) {
          final Group group = (Group) iterator.next();
          // Checks each group the user belongs to; the updating flag keeps these checks from being
          // written back.
          this.groupList.addCheckBoxListSelectedValue(group, true);
        }
      }
    } else {
      this.usernameField.setText("");
      this.passwordField.setText("");
      this.avatar.setImage((ImageValue) null);
    }
    this.updating = false;
  }

  public final void focusUsername() {
    this.usernameField.requestFocus();
  }
}
