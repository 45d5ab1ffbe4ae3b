/*
 * The subscribe page's back button returns to the main page with the push animations, leaving
 * subscribedRadios untouched and sending no request.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class SubscribeChannelBackClickListener
  implements View.OnClickListener
{
  final SubscribeChannelPage page;

  SubscribeChannelBackClickListener(SubscribeChannelPage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
  }
}
