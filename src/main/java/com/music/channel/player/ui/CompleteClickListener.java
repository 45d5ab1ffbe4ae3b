/*
 * The Complete button saves the new order only, passing false so checked channels are kept rather
 * than deleted.
 */
package com.music.channel.player.ui;

import android.view.View;

class CompleteClickListener
  implements View.OnClickListener
{
  final ChannelEditPage page;

  CompleteClickListener(ChannelEditPage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    this.page.saveEditResult(false);
  }
}
