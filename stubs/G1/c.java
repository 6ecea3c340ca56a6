// Stand-in for emoji2's internal exclusion collector (merged name); no app job reaches it.
package G1;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.t_2;

public class c implements m_2 {
    public c(String text) {
    }

    @Override
    public boolean f(CharSequence text, int start, int end, t_2 metadata) {
        return false;
    }

    @Override
    public Object a() {
        return null;
    }
}
