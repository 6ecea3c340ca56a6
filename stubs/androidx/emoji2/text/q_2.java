// Stand-in for emoji2's internal MetadataRepo.Node; no app job reaches it.
package androidx.emoji2.text;

import android.util.SparseArray;

public class q_2 {
    public SparseArray a;
    public t_2 b;
}
