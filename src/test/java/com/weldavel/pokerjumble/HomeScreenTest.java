/*
 * Launches the app through its launcher intent and checks the home screen. New Game and High
 * Scores are shown, and options_play is hidden while no file named save_game_mode_4 exists. Once
 * that file is written, with a single byte, a pause and resume makes options_play visible, so the
 * check runs again on resume.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launcherOpensHomeWithContinueOnlyWhileASaveExists() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Play.intentClass resolves the launcher intent's component, so the activity the manifest
        // launches is built and set up.
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Play.intentClass(launch), launch).setup();
        Activity screen = home.get();
        Button newGame = screen.findViewById(R.id.options_continue);
        Button highScores = screen.findViewById(R.id.options_options);
        assertEquals("New Game", newGame.getText().toString());
        assertEquals(View.VISIBLE, newGame.getVisibility());
        assertEquals("High Scores", highScores.getText().toString());
        assertEquals(View.VISIBLE, highScores.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.options_play).getVisibility());

        try (FileOutputStream save = app.openFileOutput("save_game_mode_4", Context.MODE_PRIVATE)) {
            save.write(1);
        }
        // Pausing and resuming makes the home screen look for the save again.
        home.pause().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.options_play).getVisibility());
    }
}
