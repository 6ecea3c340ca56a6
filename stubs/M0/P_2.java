// Stand-in for a Play services ads internal dagger-style provider interface (merged name); no app job reaches it.
package M0;

public interface P_2 extends O_2 {
}
