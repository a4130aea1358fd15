/*
 * Runs a Runnable once, after the given delay in milliseconds, on the Swing event thread through a
 * non-repeating timer.
 */
package solvato;

import javax.swing.Timer;

public final class UiTasks {

  public static void runLater(Runnable runnable, int delay) {
    Timer timer = new Timer(0,new RunnableListener(runnable));
    timer.setInitialDelay(delay);
    timer.setRepeats(false);
    timer.start();
  }
  
}
