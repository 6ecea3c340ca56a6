// Stand-in for a Play services ads internal dagger-style component (merged name); no app job reaches it.
package M0;

public class A_2 {
}
