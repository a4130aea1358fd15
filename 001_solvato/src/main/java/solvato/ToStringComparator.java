package solvato;

import java.util.Comparator;

/**
 * Compares toString text case-sensitively, so "10" sorts before "9".
 */
final class ToStringComparator
  implements Comparator
{
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return paramObject1.toString().compareTo(paramObject2.toString());
  }
}
