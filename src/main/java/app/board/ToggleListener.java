/*
 * Applies a switch or checkbox change by mode: mode 0 stores the sound flag and mode 1 the
 * full-screen flag in the controller's Settings and saves them at once, and any other mode
 * forwards the event to the listener a Chip holds. The target is untyped and cast per mode.
 */
package app.board;

import android.widget.CompoundButton;

import app.core.GameHost;
import app.jumble.ui.GameController;
import app.jumble.ui.GameLoop;
import app.telvozo.codec.CodecHandler;

import com.google.android.material.chip.Chip;

public final class ToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final Object target;
  public final int mode;
  
  public ToggleListener(int paramInt, Object paramObject)
  {
    this.mode = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (this.mode) {
    case 0:
    {
      GameController localObject = ((GameLoop)((GameHost)this.target).slotZ).controller;
      // With no controller yet, the flag is neither changed nor saved.
      if (localObject != null)
      {
        Settings localSettings = localObject.settings;
        localSettings.soundOn = isChecked;
        localSettings.save();
      }
      break;
    }
    case 1:
    {
      GameHost localGameHost = (GameHost)this.target;
      GameController localObject = ((GameLoop)localGameHost.slotZ).controller;
      if (localObject != null)
      {
        Settings localSettings = localObject.settings;
        localSettings.fullScreen = isChecked;
        localSettings.save();
      }
      ((CodecHandler)localGameHost.slotX).sendEmptyMessage(0);
      break;
    }
    default:
    {
      CompoundButton.OnCheckedChangeListener localListener = ((Chip)this.target).E;
      if (localListener != null)
        localListener.onCheckedChanged(buttonView, isChecked);
      break;
    }
    }
  }
}
