/*
 * Runnable that resets the given panel, repacks the controller's frame and shows the panel. It
 * then clears the extras content and gives the panel the stored name as its title.
 */
package solvato;

final class LoadProjectTask implements Runnable {
  private MainController controller = null ;
  private BasePanel task = null ;
  private String name = null ;

  LoadProjectTask(MainController controller, BasePanel task, String name) {
    super();
    this.controller = controller;
    this.task = task;
    this.name = name;
  }

  public final void run() {
    this.task.reset();
    this.controller.frame.pack();
    this.task.show();
    this.controller.extras.setContent((ExtrasContainer) null);
    this.task.setTitle(this.name);
  }
}
