/*
 * Holds a text string and an integer value; each constructor leaves the value at zero.
 */
package app.board;

public final class Caption
{
  public String text;
  public int value;
  
  public Caption(String text)
  {
    this.text = text;
    this.value = 0;
  }
  
  public Caption()
  {
    this.text = "";
    this.value = 0;
  }
  
  // Leaves the text unset
  public Caption(int paramInt) {}
}
