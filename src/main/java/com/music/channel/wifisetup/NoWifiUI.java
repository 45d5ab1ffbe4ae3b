/*
 * Page shown when the phone has no Wi-Fi network. Its only behavior is wiring btn_set_wifi to
 * SetWifiClickListener, which opens the system settings. It is a singleton that initInstance
 * creates and getInstance returns.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class NoWifiUI extends BasePage
{
  private static final String TAG = NoWifiUI.class.getSimpleName();
  /**
   * getInstance throws a RuntimeException while this is null, so initInstance must run first.
   */
  protected static NoWifiUI instance = null;

  protected NoWifiUI(Context context, boolean shouldLogTrace)
  {
    super(context, shouldLogTrace);
  }

  public static NoWifiUI getInstance()
  {
    if (instance == null) {
      throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
    }
    return instance;
  }

  public static void initInstance(Context context, boolean shouldLogTrace)
  {
    instance = new NoWifiUI(context, shouldLogTrace);
  }

  /**
   * Returning null gives this page no child container.
   */
  public ViewGroup onCreateChildUIContainer()
  {
    return null;
  }

  public ViewGroup onCreateContainer()
  {
    return (ViewGroup)View.inflate(this.context, R.layout.mi_sound_config_sound_no_wifi_network, null);
  }

  public void onFinalize()
  {
  }

  public void onHide()
  {
  }

  public void onInitialize() {
	  ViewFinder.$(containerView, R.id.btn_set_wifi).setOnClickListener(new SetWifiClickListener(this));
  }

  public boolean onKeyEvent(KeyEvent event)
  {
    return false;
  }

  public void onShow(boolean flag)
  {
  }
}
