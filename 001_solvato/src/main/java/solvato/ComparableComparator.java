package solvato;

import java.util.Comparator;

/**
 * Requires the first value to be Comparable. Nulls are handled by the caller.
 */
final class ComparableComparator
  implements Comparator
{
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return ((Comparable)paramObject1).compareTo(paramObject2);
  }
}
