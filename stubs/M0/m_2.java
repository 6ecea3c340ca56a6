// Stand-in for a Play services ads internal dagger-style module (merged name); no app job reaches it.
package M0;

public class m_2 {
}
