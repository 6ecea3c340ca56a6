package app.board;

public final class Cell
{
  public int row;
  public int column;
  public int cellValue;
  
  public Cell() {}
  
  public Cell(int row, int column)
  {
    this.row = row;
    this.column = column;
  }
}
