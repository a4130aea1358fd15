/*
 * Adapts a Runnable to an ActionListener so that every action event runs it; UiTasks uses it to
 * drive a Swing timer.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RunnableListener implements ActionListener {

  private Runnable runnable;
  
  public RunnableListener(Runnable runnable) {
    this.runnable = runnable;
  }
  
  public final void actionPerformed(ActionEvent e) {
    this.runnable.run(); 
  }  
  
}
