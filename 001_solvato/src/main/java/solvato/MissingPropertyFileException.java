/*
 * Checked exception whose printStackTrace also prints a hint on standard output.
 */
package solvato;

public final class MissingPropertyFileException extends Exception {

  public final void printStackTrace() {
    super.printStackTrace();
    System.out.println("Please specify the property file.");
  }
}
