package com.music.channel.player.ui;

import android.view.View;

class CompleteClickListener
  implements View.OnClickListener
{
  final ChannelEditPage page;

  CompleteClickListener(ChannelEditPage paramChannelEditPage)
  {
    this.page = paramChannelEditPage;
  }

  @Override
  public void onClick(View paramView)
  {
    // Saves only order changes; checked channels are kept.
    this.page.saveEditResult(false);
  }
}
