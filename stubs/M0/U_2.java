// Stand-in for a Play services ads internal dagger-style component (merged name); no app job reaches it.
package M0;

public class U_2 {
    public U_2(f_2 config, c component, m_2 module) {
    }
}
