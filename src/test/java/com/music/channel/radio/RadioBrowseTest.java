/*
 * Walks every radio service on the subscribe page's service list: each one is opened down to its
 * first radio list, checked for a radio named Spring Songs, then backed out of.
 */
package com.music.channel.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.MediaItem;
import com.music.channel.radio.search.RadioServiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing, from the start: each radio service's categories and radios from the web services stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioBrowseTest {

    @Test
    public void eachRadioServiceListsItsCategoriesAndRadios() {
        RadioApp.start();
        ListView services = RadioApp.list(RadioServiceView.getInstance().container, R.id.radio_service_list_view);
        assertEquals(6, services.getAdapter().getCount());
        // backToServices at the end of each pass brings the service page back, so each pass opens
        // its service from the same starting page.
        for (int s = 0; s < services.getAdapter().getCount(); s++) {
            String service = ((MediaItem) services.getAdapter().getItem(s)).path;
            ListView radios = RadioApp.openFirstRadioList(service);
            assertTrue(service, RadioApp.positionOf(radios, "Spring Songs") >= 0);
            RadioApp.backToServices();
        }
    }
}
