/*
 * Routes a view click by mode to an untyped target, which onClick casts to the type that mode
 * expects, so a mismatched mode and target throw ClassCastException. Mode 0 cancels the Dialog in
 * the host's slotA, mode 2 performs a ClickAction, mode 3 collapses the toolbar's expanded menu
 * item, and the remaining modes act on the other framework objects.
 */
package app.board;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a1_2;

import app.action.ClickAction;
import app.core.GameHost;
import app.menu.MenuItemEntry;

import com.google.android.material.bottomsheet.h_2;

public final class ClickListener
  implements View.OnClickListener
{
  public final Object target;
  public final int mode;
  
  public ClickListener(int paramInt, Object paramObject)
  {
    this.mode = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (this.mode)
    {
    case 0:
      ((Dialog)((GameHost)this.target).slotA).cancel();
      break;
    case 1:
    {
      androidx.appcompat.app.d localObject2 = (androidx.appcompat.app.d)this.target;
      localObject2.v.obtainMessage(1, localObject2.b_3).sendToTarget();
      break;
    }
    case 2:
      ((ClickAction)this.target).perform();
      break;
    case 3:
    {
      Toolbar localToolbar = (Toolbar)this.target;
      a1_2 localPresenter = localToolbar.k0;
      MenuItemEntry localItem;
      // With no presenter, or a presenter with no expanded item, the click does nothing.
      if (localPresenter == null)
        localItem = null;
      else
        localItem = localPresenter.x;
      if (localItem != null)
        localItem.collapseActionView();
      break;
    }
    default:
    {
      h_2 localObject = (h_2)this.target;
      if ((localObject.F) && (localObject.isShowing()))
      {
        // Read windowCloseOnTouchOutside once and cache it
        if (!localObject.H)
        {
          TypedArray localTypedArray = localObject.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
          // The attribute counts as true when the theme leaves it unset; caching it lets later
          // clicks skip the lookup.
          localObject.G = localTypedArray.getBoolean(0, true);
          localTypedArray.recycle();
          localObject.H = true;
        }
        if (localObject.G)
          localObject.cancel();
      }
      break;
    }
    }
  }
}
