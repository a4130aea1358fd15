/*
 * Integer flag constants; the values 2, 4 and 8 each have two names.
 */
package solvato;

interface SortFlags
{
  int FLAG_1 = 1;

  int FLAG_2_ALT = 2;
  int FLAG_2 = 2;
  int FLAG_4_ALT = 4;

  int FLAG_4 = 4;
  int FLAG_8_ALT = 8;
  int FLAG_8 = 8;
}
