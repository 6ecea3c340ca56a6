// Stand-in for an AndroidX internal callback type (merged name); no app job reaches it.
package b1;

public class b_2 {
}
