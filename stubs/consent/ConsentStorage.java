// Stand-in for the User Messaging Platform storage. Plain behaviour: one SharedPreferences file of its own.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStorage {
    public final SharedPreferences prefs;

    ConsentStorage(Context context) {
        prefs = context.getSharedPreferences("consent_standin", Context.MODE_PRIVATE);
    }
}
