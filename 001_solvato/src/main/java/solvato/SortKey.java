package solvato;

/**
 * Column is a model index, and direction is -1, 0 or 1.
 */
final class SortKey
{
  int column;
  int direction;

  public SortKey(int paramInt1, int paramInt2)
  {
    this.column = paramInt1;
    this.direction = paramInt2;
  }
}
