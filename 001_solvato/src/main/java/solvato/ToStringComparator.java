/*
 * Orders any two objects by the natural String order of their toString values.
 */
package solvato;

import java.util.Comparator;

final class ToStringComparator
  implements Comparator
{
  public final int compare(Object o1, Object o2)
  {
    return o1.toString().compareTo(o2.toString());
  }
}
