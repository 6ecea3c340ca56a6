/*
 * Closes the results screen once the shared GameApplication state has been updated for the button
 * that was pressed.
 */
package app.jumble.ui;

import android.app.Activity;
import android.view.View;

import com.weldavel.pokerjumble.ResultsScreen;
import com.weldavel.pokersolitairecommon.GameApplication;

/**
 * Kind 0 deletes the save file and sets initialized before closing. Any other kind only clears
 * loaded and closes.
 */
public final class ResultsClickListener implements View.OnClickListener {
    public final ResultsScreen activity;
    public final int kind;

    public ResultsClickListener(final ResultsScreen resultsScreen, final int kind) {
        this.kind = kind;
        this.activity = resultsScreen;
    }

    @Override
    public final void onClick(final View v) {
        final Activity activity = this.activity;
        switch (kind) {
            case 0: {
                // The application object must be a GameApplication, and its getSaveKey names the
                // file that is removed before finishing.
                final GameApplication application = (GameApplication) activity.getApplication();
                application.deleteFile(application.getSaveKey());
                application.initialized = true;
                activity.finish();
                return;
            }
            // Only the loaded flag changes in this branch, and the save file stays on disk.
            default: {
                ((GameApplication) activity.getApplication()).loaded = false;
                activity.finish();
                return;
            }
        }
    }
}
