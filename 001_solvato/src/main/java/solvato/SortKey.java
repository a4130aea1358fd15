/*
 * Pairs a model column index with the direction it is sorted in.
 */
package solvato;

final class SortKey
{
  int column;
  int direction;

  public SortKey(int column, int direction)
  {
    this.column = column;
    this.direction = direction;
  }
}
