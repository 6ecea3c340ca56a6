// Stand-in for the User Messaging Platform component root. Plain behaviour: one per Application (recreated when the Application differs), building its single ConsentState and FormManager lazily.
package consent;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponent {
    private static Context app;
    private static ConsentComponent instance;

    public final Object executor = new ConsentExecutor();
    public final Object consentInfoProvider;
    public final Object formManagerProvider;

    private ConsentComponent(Context appContext) {
        consentInfoProvider = new LazyProvider(() -> new ConsentState(this, new ConsentStorage(appContext)));
        formManagerProvider = new LazyProvider(() -> new FormManager((Executor) executor));
    }

    public static ConsentComponent from(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || app != appContext) {
            app = appContext;
            instance = new ConsentComponent(appContext);
        }
        return instance;
    }
}
