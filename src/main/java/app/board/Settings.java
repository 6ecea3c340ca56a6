/*
 * Loads three user flags when constructed and writes them back through save, which ToggleListener
 * calls after changing the sound or full-screen flag. Reading and writing must keep the same field
 * order.
 */
package app.board;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stored in the file "settings" as a version int followed by the sound, full-screen and vibrate
 * flags.
 */
public final class Settings
{
  public final Context context;
  /**
   * These defaults stand until a saved file is read.
   */
  public boolean vibrateOn = false;
  public boolean soundOn = true;
  public boolean fullScreen = true;
  
  public Settings(Context paramContext)
  {
    this.context = paramContext;
    try
    {
      FileInputStream localFileInputStream = paramContext.openFileInput("settings");
      DataInputStream localDataInputStream = 
        new DataInputStream(localFileInputStream);
      try (localDataInputStream)
      {
        // The version is read but not checked.
        localDataInputStream.readInt();
        this.soundOn = localDataInputStream.readBoolean();
        this.fullScreen = localDataInputStream.readBoolean();
        this.vibrateOn = localDataInputStream.readBoolean();
      }
      catch (IOException localIOException)
      {
        // A read that fails partway keeps the flags already read and the defaults for the rest;
        // the try block still closes the stream.
        localIOException.printStackTrace();
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      // No saved settings: keep the defaults
    }
  }
  
  public final void save()
  {
    try
    {
      // Each save replaces the whole file.
      FileOutputStream localFileOutputStream = this.context.openFileOutput("settings", Context.MODE_PRIVATE);
      DataOutputStream localDataOutputStream = new DataOutputStream(
        localFileOutputStream);
      try (localDataOutputStream)
      {
        // Version 1 first, then the flags in the order the constructor reads them.
        localDataOutputStream.writeInt(1);
        localDataOutputStream.writeBoolean(this.soundOn);
        localDataOutputStream.writeBoolean(this.fullScreen);
        localDataOutputStream.writeBoolean(this.vibrateOn);
        localDataOutputStream.flush();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
    }
  }
}
