/*
 * Comparator that casts its first argument to Comparable and calls compareTo with the second.
 */
package solvato;

import java.util.Comparator;

final class ComparableComparator
  implements Comparator
{
  public final int compare(Object o1, Object o2)
  {
    return ((Comparable)o1).compareTo(o2);
  }
}
