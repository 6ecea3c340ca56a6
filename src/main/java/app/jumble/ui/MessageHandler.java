/*
 * Runs UI work posted as messages, in one of two modes fixed by the constructor. Mode 1 forwards
 * dialog button codes to the OnClickListener in obj, or dismisses the DialogInterface in obj. Mode
 * 0 holds its GameScreen weakly and, depending on what, either ends the game into the name dialog
 * or the results screen, asks for confirmation before finishing, or shows the options bottom
 * sheet.
 */
package app.jumble.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.poker.PokerHand;
import app.scores.ScoreTable;
import sheet.SheetOption;
import sheet.SheetOptionClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokerjumble.R;
import com.weldavel.pokerjumble.ResultsScreen;
import com.weldavel.pokersolitairecommon.GameApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MessageHandler extends Handler {
    /**
     * 1 means dialog dispatch and 0 means a GameScreen, set once by whichever constructor is used.
     */
    public final int mode;

    public MessageHandler() {
        super();
        this.mode = 1;
    }

    public MessageHandler(GameScreen gameScreen) {
        super();
        this.mode = 0;
        this.screenRef = new WeakReference<>(gameScreen);
    }
    /**
     * Set only by the GameScreen constructor, and never read in mode 1. Because the reference is
     * weak, queued messages do not keep the screen alive.
     */
    public WeakReference screenRef;

    @Override
    public final void handleMessage(final Message message) {
        switch (mode) {
            case 1:
                // For a dialog button, obj must be the listener, which receives null as its dialog.
                if (message.what == DialogInterface.BUTTON_NEUTRAL || message.what == DialogInterface.BUTTON_NEGATIVE || message.what == DialogInterface.BUTTON_POSITIVE) {
                    ((DialogInterface.OnClickListener) message.obj).onClick(null, message.what);
                    return;
                } 
                // The dialog button codes are negative, so they cannot clash with what 1.
                if (message.what == 1) {
                    ((DialogInterface)message.obj).dismiss();
                }
                return;
            default:    
                GameScreen gameScreen = (GameScreen) screenRef.get();
                // A message queued before the screen was collected has nothing left to act on.
                if (gameScreen == null) {
                    return;
                }
                // Values of what not listed here, such as 3 or 5, are ignored.
                switch (message.what) {
                    // Ends the game by storing the board's score on the application and comparing
                    // it with entries[4] of the score table for the current game mode. Only a
                    // strictly higher score opens the name dialog, so an equal one, say 1200
                    // against 1200, goes straight to the results screen.
                    case 2: {
                        final GameApplication application = (GameApplication) gameScreen.getApplication();
                        application.lastScore = gameScreen.gameLoop.controller.board.score;
                        final PokerHand pokerHand = new PokerHand(gameScreen);
                        final int gameMode = application.gameMode;
                        if (application.lastScore > ((ScoreTable[]) pokerHand.second)[gameMode].entries[4].value) {
                            // The name dialog is built once per screen and then reused. Its submit
                            // button and editor action are both wired to the screen.
                            if (gameScreen.nameDialog == null) {
                                final Dialog nameDialog = gameScreen.nameDialog = new Dialog(gameScreen);
                                nameDialog.setContentView(R.layout.name_dialog);
                                gameScreen.nameDialog.setTitle("New High Score");
                                gameScreen.nameDialog.setCancelable(false);
                                gameScreen.nameDialog.findViewById(R.id.name_submit).setOnClickListener(new GameScreenClickListener(gameScreen, 0));
                                ((EditText)gameScreen.nameDialog.findViewById(R.id.name_edit)).setOnEditorActionListener(new GameScreenEditorListener(gameScreen));
                            }
                            final EditText editText = (EditText) gameScreen.nameDialog.findViewById(R.id.name_edit);
                            // The text of pokerHand.third is prefilled and fully selected, so
                            // typing replaces it.
                            editText.setText((String) pokerHand.third);
                            editText.setSelection(0, ((String) pokerHand.third).length());
                            gameScreen.nameDialog.show();
                            return;
                        }
                        // Without a high score, newScoreRow is set to -1, the save is marked
                        // unloaded and its file deleted, and the results screen opens.
                        application.newScoreRow = -1;
                        final GameApplication currentApplication = (GameApplication) gameScreen.getApplication();
                        currentApplication.loaded = false;
                        currentApplication.deleteFile(currentApplication.getSaveKey());
                        final Intent intent = new Intent();
                        intent.setClass(gameScreen.getApplicationContext(), ResultsScreen.class);
                        gameScreen.startActivity(intent);
                        return;
                    }
                    case 1: {
                        // Asks before finishing. The Yes button carries a DialogClickListener of
                        // kind 0 for this screen.
                        final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(gameScreen);
                        alertDialog$Builder.setMessage("Are you sure you want to finish this game and submit your score?").setCancelable(true).setPositiveButton("Yes", new DialogClickListener(gameScreen, 0)).setNegativeButton("No", new DialogDismissListener(0));
                        alertDialog$Builder.create().show();
                        return;
                    }
                    // Message 0 needs no action here.
                    case 0: {
                        return;
                    }
                    // Builds the options sheet with two entries, hand info and settings, bound to
                    // GameScreenClickListener kinds 1 and 2.
                    case 4:
                        final ArrayList<SheetOption> list = new ArrayList<SheetOption>(Arrays.asList(new SheetOption[] {
                            new SheetOption(R.drawable.ic_hand_info, R.string.sheet_hand_info, new GameScreenClickListener(gameScreen, 1)), 
                            new SheetOption(R.drawable.ic_settings, R.string.sheet_settings, new GameScreenClickListener(gameScreen, 2))
                        }));
                        final com.google.android.material.bottomsheet.h_2 sheetDialog = new com.google.android.material.bottomsheet.h_2(gameScreen, R.style.BottomSheetDialogTheme);
                        sheetDialog.F = true;
                        sheetDialog.G = true;
                        sheetDialog.L = new com.google.android.material.bottomsheet.f_2(sheetDialog);
                        sheetDialog.c().c(1);
                        // enableEdgeToEdge is read from the theme with false as its default, and
                        // the TypedArray is recycled straight away because such arrays are pooled.
                        final TypedArray attributes = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[] { R.attr.enableEdgeToEdge });
                        sheetDialog.J = attributes.getBoolean(0, false);
                        attributes.recycle();
                        final View inflate = LayoutInflater.from(gameScreen).inflate(R.layout.bottom_sheet_menu, null);
                        final FlexboxLayout flexboxLayout = inflate.findViewById(R.id.sheet_options);
                        final Iterator<SheetOption> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            final SheetOption option = iterator.next();
                            // Each option row is inflated against the FlexboxLayout without
                            // attaching, so it takes that parent's layout params. It is added once
                            // its icon, label and click listener are set.
                            final View inflate2 = LayoutInflater.from(gameScreen).inflate(R.layout.bottom_sheet_option, flexboxLayout, false);
                            final ImageView imageView = inflate2.findViewById(R.id.sheet_option_icon);
                            final TextView textView = inflate2.findViewById(R.id.sheet_option_label);
                            imageView.setImageResource(option.iconRes);
                            textView.setText(gameScreen.getString(option.labelRes));
                            inflate2.setOnClickListener(new SheetOptionClickListener(option, sheetDialog));
                            flexboxLayout.addView(inflate2);
                        }
                        sheetDialog.setContentView(inflate);
                        sheetDialog.show();
                        return;
                }
        }
    }
}
