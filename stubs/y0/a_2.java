// Stand-in for the Play services app-set client interface (merged name); no app job reaches it.
package y0;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Task b();
}
