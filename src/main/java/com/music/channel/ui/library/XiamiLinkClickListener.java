/*
 * Opens a fixed web address in whatever activity handles ACTION_VIEW. It starts that activity from
 * the search page's context, which it reaches through the SearchTitleRunnable that created it.
 */
package com.music.channel.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

	class XiamiLinkClickListener implements View.OnClickListener{

		final SearchTitleRunnable owner;
		XiamiLinkClickListener(SearchTitleRunnable owner){
			this.owner = owner;
		}
		@Override
		public void onClick(View v) {
			Uri uri = Uri.parse("http://m.xiami.com/dl?ref=index");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.owner.owner.context.startActivity(intent);
		}

	}
