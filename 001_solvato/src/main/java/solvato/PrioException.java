/*
 * Checked throwable whose constructor prints the given message to standard output.
 */
package solvato;

 public final class PrioException extends Throwable {

   public PrioException(String message) {
     System.out.println("PrioException = " + message);
   }
 }
