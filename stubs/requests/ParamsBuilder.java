// Stand-in for the User Messaging Platform request-parameters builder (renamed). Plain behaviour: builds an opaque parameters value.
package requests;

import android.content.Context;

import com.google.android.gms.internal.ads.z0_2;

public final class ParamsBuilder {
    public ParamsBuilder(Context context, int kind) {
    }

    public z0_2 build() {
        return new z0_2();
    }
}
