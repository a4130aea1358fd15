/*
 * Forwards each image change from the edit panel's image picker to the panel's current user. The
 * event's new value is cast to ImageValue.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AvatarChangeListener implements PropertyChangeListener {
  private UserEditPanel panel     = null ;

  AvatarChangeListener(final UserEditPanel panel) {
    super();
    this.panel = panel;
  }

  public final void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
    this.panel.user.applyState((ImageValue) propertyChangeEvent.getNewValue());
  }
}
