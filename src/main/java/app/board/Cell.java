/*
 * Holds a type and two indexes, stored as GameBoard move-log entries.
 */
package app.board;

public final class Cell
{
  public int type;
  public int index;
  public int otherIndex;
  
  public Cell() {}
  
  public Cell(int type, int index)
  {
    this.type = type;
    this.index = index;
  }
}
