// Stand-in for a Play services ads internal dagger-style configuration (merged name); no app job reaches it.
package M0;

public class f_2 {
}
