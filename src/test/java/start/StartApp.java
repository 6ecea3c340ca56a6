/*
 * Resolves the launcher class from the package manager's launch intent, builds that activity
 * through setup with the same intent, and runs posted main-looper work before printing. The view
 * tree is then walked depth first from the decor view, and only buttons are reported.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host, from the manifest's launcher activity, and prints
 * what the home screen shows. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent's component and is loaded by reflection;
        // this cast is the unchecked one the annotation silences.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work the activity posted while starting runs now, so the printed buttons show their
        // state after it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getSimpleName() + " (" + home.getTitle() + ")");
        print(home.getWindow().getDecorView());
    }

    /**
     * Recurses into every ViewGroup child in order; isShown is false when the button or any
     * ancestor is not visible, so a visible button inside a hidden parent prints as hidden.
     */
    static void print(View view) {
        if (view instanceof Button) {
            System.out.println("  button \"" + ((Button) view).getText() + "\" " + (view.isShown() ? "visible" : "hidden"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
