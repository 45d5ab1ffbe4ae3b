/*
 * Password page of the setup flow. It shows the phone's current Wi-Fi network, fills in any
 * password remembered for it and collects what the user types. showWifi runs on show, on resume
 * and from updateWifiInfo, and puts the matching WifiEntry on btn_next for
 * NextButtonClickListener. The listeners set in onInitialize keep passwordSaved and password
 * current. Passwords are stored per SSID in private SharedPreferences named after this class and
 * written by notifyConnectSuccess. Back goes to the page chosen with setBackTarget.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.WifiConnectHelper;

public class WifiPasswordUI extends BasePage
{
  private static final String TAG = WifiPasswordUI.class.getSimpleName();

  /**
   * Stays BACK_TO_UNKNOWN until setBackTarget is called. In that state Back is consumed but no
   * page changes.
   */
  private BackTarget backTarget = BackTarget.BACK_TO_UNKNOWN;
  protected static WifiPasswordUI instance = null;
  /**
   * Mirrors the btn_save_password selected state. notifyConnectSuccess uses it to choose between
   * storing and removing the password.
   */
  public boolean passwordSaved = false;
  /**
   * Trimmed edit_password text, set when Next is clicked.
   */
  public String password = null;

  protected WifiPasswordUI(Context context, boolean shouldLogTrace)
  {
    super(context, shouldLogTrace);
  }

  /**
   * Clears the page first. For an SSID that getWiFiBySsid finds, it shows the name, tags btn_next
   * with the entry and restores any stored password with saving turned on.
   */
  void showWifi(String ssid)
  {
    ViewFinder.$(containerView, R.id.current_wifi_ssid).setText("");
    ((EditText)ViewFinder.$(containerView, R.id.edit_password).get()).setText("");
    ViewFinder.$(containerView, R.id.btn_save_password).setSelected(false);
    this.passwordSaved = false;
    // A null or unknown SSID keeps the cleared fields and leaves the old btn_next tag. The blank
    // SSID makes NextButtonClickListener show a toast instead of using that tag.
    if (ssid != null)
    {
      WifiConnectHelper.WifiEntry wifiEntry = WifiConnectHelper.getWiFiBySsid(this.context, ssid);
      if (wifiEntry != null)
      {
        ViewFinder.$(containerView, R.id.btn_next).setTag(wifiEntry);
        ViewFinder.$(containerView, R.id.current_wifi_ssid).setText(ssid);
        String str = readWiFiPassword(ssid);
        // null means nothing is stored, because writeWiFiPassword removes the entry when saving is
        // off.
        if (str != null)
        {
          ViewFinder.$(containerView, R.id.btn_save_password).setSelected(true);
          this.passwordSaved = true;
          ((EditText)ViewFinder.$(containerView, R.id.edit_password).get()).setText(str);
          return;
        }
        ViewFinder.$(containerView, R.id.btn_save_password).setSelected(false);
        this.passwordSaved = false;
        ((EditText)ViewFinder.$(containerView, R.id.edit_password).get()).setText("");
        return;
      }
    }
  }

  public static WifiPasswordUI getInstance()
  {
    if (instance == null) {
      throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
    }
    return instance;
  }

  public static void initInstance(Context context, boolean shouldLogTrace)
  {
    instance = new WifiPasswordUI(context, shouldLogTrace);
  }

  /**
   * Reads the SSID the phone is on when this is called. With saving off it writes null, which
   * removes any stored password for that SSID.
   */
  public void notifyConnectSuccess()
  {
    String str = DisplayUtils.getConnectedWifiSSID(this.context);
    if (this.passwordSaved)
    {
      writeWiFiPassword(str, this.password);
      return;
    }
    writeWiFiPassword(str, null);
  }

  public ViewGroup onCreateChildUIContainer()
  {
    return null;
  }

  public ViewGroup onCreateContainer()
  {
    return (ViewGroup)View.inflate(this.context, R.layout.mi_sound_config_sound_sound_wizard_input_wifi_password, null);
  }

  public void onFinalize()
  {
  }

  public void onHide()
  {
  }

  public void onInitialize()
  {
    TextView textView = (TextView)ViewFinder.$(containerView, R.id.btn_switch_wifi).get();
    // setFlags replaces all paint flags with underline only, so anti-aliasing has to be turned
    // back on on the next line.
    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    textView.getPaint().setAntiAlias(true);
    textView.setOnClickListener(new SwitchWifiClickListener(this));
    ViewFinder.$(containerView, R.id.btn_next).setOnClickListener(new NextButtonClickListener(this));
    ViewFinder.$(containerView, R.id.current_wifi_ssid_container).setOnClickListener(new WifiSettingsClickListener(this));
    ViewFinder.$(containerView, R.id.btn_show_password).setOnClickListener(new ShowPasswordClickListener(this));
    // Starts unselected, so the first click selects it and shows the password text.
    ViewFinder.$(containerView, R.id.btn_show_password).setSelected(false);
    ViewFinder.$(containerView, R.id.btn_save_password).setOnClickListener(new SavePasswordClickListener(this));
    ((EditText)ViewFinder.$(containerView, R.id.edit_password).get()).setOnEditorActionListener(new PasswordEditorActionListener(this));
  }

  /**
   * Back is always reported as handled, even with BACK_TO_UNKNOWN where nothing switches; any
   * other key returns false.
   */
  public boolean onKeyEvent(KeyEvent event)
  {
    boolean handled = true;
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (this.backTarget == BackTarget.BACK_TO_DISCOVERY_AND_CONNECTION) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true, R.anim.push_left_in, R.anim.push_right_out);
      } else if (this.backTarget == BackTarget.BACK_TO_RESET_SOUND_DEVICE_WIFI) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, true, R.anim.push_left_in, R.anim.push_right_out);
      } else if (this.backTarget == BackTarget.BACK_TO_NOT_FOUND_SOUND_DEVICE) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NOT_FOUND_SOUND_DEVICE, true, R.anim.push_left_in, R.anim.push_right_out);
      }
    } else {
      handled = false;
    }
    return handled;
  }

  public void onResume()
  {
    showWifi(DisplayUtils.getConnectedWifiSSID(this.context));
  }

  public void onShow(boolean flag)
  {
    showWifi(DisplayUtils.getConnectedWifiSSID(this.context));
  }

  /**
   * Returns null when nothing is stored for this SSID.
   */
  public String readWiFiPassword(String ssid)
  {
    return this.context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(ssid, null);
  }

  public void setBackTarget(BackTarget backTarget)
  {
    this.backTarget = backTarget;
  }

  public void updateWifiInfo()
  {
    showWifi(DisplayUtils.getConnectedWifiSSID(this.context));
  }

  public void writeWiFiPassword(String ssid, String password)
  {
    SharedPreferences sharedPreferences = this.context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    // The write is skipped only when the stored value equals password. Example: stored "abc" with
    // password "abc" writes nothing; stored "abc" with password null calls putString with null,
    // which removes the entry.
    String str = sharedPreferences.getString(ssid, null);
    if ((str == null) || (!str.equals(password)))
    {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(ssid, password);
      // commit writes synchronously on the calling thread.
      editor.commit();
    }
  }

  /**
   * Each value except BACK_TO_UNKNOWN maps to one SoundConfigScreen child in onKeyEvent.
   */
  public static enum BackTarget
  {
    BACK_TO_UNKNOWN, BACK_TO_DISCOVERY_AND_CONNECTION, BACK_TO_RESET_SOUND_DEVICE_WIFI, BACK_TO_NOT_FOUND_SOUND_DEVICE;
  }
}
