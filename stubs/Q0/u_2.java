// Stand-in for the Play services measurement internal component (merged name); no app job reaches it.
package Q0;

public class u_2 {
}
