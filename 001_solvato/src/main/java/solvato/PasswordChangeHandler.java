/*
 * Copies the password field's text into the edit panel's current user when the field fires its
 * action; a user must be loaded.
 */
package solvato;

public class PasswordChangeHandler implements ActionHandler {

  private UserEditPanel panel = null ;

  PasswordChangeHandler(final UserEditPanel listener) {
    super();
    this.panel = listener;
  }

  @Override
  public final void perform() {
    this.panel.user.setPassword(this.panel.passwordField.getText());
  }

  public PasswordChangeHandler() {
  }
}
