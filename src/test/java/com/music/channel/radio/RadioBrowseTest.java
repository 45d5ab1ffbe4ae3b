package com.music.channel.radio;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.MediaItem;
import com.music.channel.radio.search.RadioCategoryPage2;
import com.music.channel.radio.search.RadioListPage;
import com.music.channel.radio.search.RadioServiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioBrowseTest {

    @Test
    public void eachRadioServiceListsItsCategoriesAndRadios() {
        RadioApp.start();
        ListView services = RadioApp.list(RadioServiceView.getInstance().container, R.id.radio_service_list_view);
        int count = services.getAdapter().getCount();
        for (int s = 0; s < count; s++) {
            RadioApp.tap(services, s);
            System.out.println("service " + ((MediaItem) services.getAdapter().getItem(s)).path);
            RadioApp.runUntil(() -> false, 300);
            if (RadioCategoryPage2.getInstance().isShowing()) {
            ListView categories = RadioApp.list(RadioCategoryPage2.getInstance().container, R.id.list_view);
                boolean got = RadioApp.waitForRows(categories, 1);
                System.out.println("  categories " + got + " " + (got ? categories.getAdapter().getCount() : 0));
                if (!got) continue;
                for (int i = 0; i < categories.getAdapter().getCount(); i++) System.out.println("   - " + ((MediaItem) categories.getAdapter().getItem(i)).path);
                RadioApp.tap(categories, 0);
            }
            RadioApp.runUntil(() -> false, 300);
            System.out.println("  showing list " + RadioListPage.getInstance().isShowing());
            ListView radios = RadioApp.list(RadioListPage.getInstance().container, R.id.radio_list_view);
            boolean got = RadioApp.waitForRows(radios, 1);
            System.out.println("  radios " + got);
            if (got) for (int i = 0; i < radios.getAdapter().getCount(); i++) { Object o = radios.getAdapter().getItem(i); if (o != null) System.out.println("   - " + ((MediaItem) o).path); }
            RadioServiceView.getInstance().container.getRootView();
            com.music.channel.player.ui.SubscribeChannelPage.getInstance().switchChildUI("1", false);
        }
    }
}
