/*
 * Singleton page that lists Wi-Fi networks from the latest scan results in an expandable,
 * pull-to-refresh list. refreshWifiList rebuilds two groups into wifiGroups, the list the adapter
 * was given in onInitialize, and then redraws and expands them. It runs each time the page shows
 * and on every pull-down. Taps on selectable rows go to the listener set through
 * setOnWifiItemSelectedCallback. Showing the page turns dark status bar mode on, and finalizing
 * turns it off.
 */
package com.music.channel.menu;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.SectionGroup;
import com.music.channel.data.SectionItem;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class WifiMenu extends BasePage {
    
    protected WifiMenu(Context context, boolean visible) {
        super(context, visible);
    }
    
    public static WifiMenu getInstance() {
        if(instance == null) {
            // Fails fast if initInstance has not run.
            throw new RuntimeException(TAG+": Must called the initInstance() before to call getInstance().");
        }
        
        return instance;
    }

    public static void initInstance(Context context, boolean visible) {
        // Each call replaces any earlier instance.
        instance = new WifiMenu(context, visible);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(this.context, R.layout.menu_4_wifi_selector, null);
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        
        wifiList = (PullToRefreshExpandableListView)ViewFinder.$(container, R.id.list_view).get();
        // Only a pull down from the top triggers a refresh; WifiRefreshListener's pull-up handler
        // is empty.
        wifiList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        wifiList.setOnRefreshListener(new WifiRefreshListener(this));
        SoundPullEventListener<ExpandableListView> sPullEventListener = new SoundPullEventListener<ExpandableListView>(context);
        // The library's sound listener plays refreshing_sound when the list enters the REFRESHING
        // state.
        sPullEventListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        wifiList.setOnPullEventListener(sPullEventListener);

        // The adapter is built over wifiGroups itself, so refreshWifiList must change that list in
        // place rather than replace it.
        ExpandableSelectableAdapter wifiAdapter = new ExpandableSelectableAdapter(
                context,
                wifiGroups,
                R.layout.wifi_selector_group_item,
                R.layout.wifi_selector_child_item,
                new WifiItemRenderer(this));
        ((ExpandableListView)wifiList.getRefreshableView()).setAdapter(wifiAdapter);
        ((ExpandableListView)wifiList.getRefreshableView()).setGroupIndicator(null);
        ((ExpandableListView)wifiList.getRefreshableView()).setOnGroupClickListener(new WifiGroupClickListener(this));
        ((ExpandableListView)wifiList.getRefreshableView()).setOnChildClickListener(new WifiChildClickListener(this));
    }

    @Override
    public void onFinalize() {
        ((MiSoundActivity)context).setStatusBarDarkMode(false);
    }

    @Override
    public void onShow(boolean initialized) {
        ((MiSoundActivity)context).setStatusBarDarkMode(true);
        
        // The initialized flag is ignored, and every show rebuilds the list from the latest scan
        // results.
        refreshWifiList();
    }

    @Override
    public void onHide() {
    }
    
    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }
    
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }
    
    /**
     * Builds the description text from a ScanResult capabilities string. WPA-PSK gives "WPA", and
     * WPA2-PSK gives "WPA2", or "WPA/WPA2" when both appear. WPA2-EAP overrides either with
     * "802.1x", and "WEP" counts only when nothing else matched. For example,
     * "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" yields "WPA/WPA2". Null capabilities, or no match, keep
     * the no_password text.
     */
    private String getSecurityLabel(String capabilities, boolean isSavedUser) {
        String securityLabel = context.getString(R.string.no_password);
        String security = null;
        
        if(capabilities != null){
            if (capabilities.contains("[WPA-PSK-")) {
                security = "WPA";
            }
            
            if (capabilities.contains("[WPA2-PSK-")) {
               if(security != null) {
                   security = "WPA/WPA2";
               }
               else {
                   security = "WPA2";
               }
            }
            
            if (capabilities.contains("[WPA2-EAP-")) {
                security = "802.1x";
            }

            if (security == null && capabilities.contains("WEP")) {
                security = "WEP";
            }
            
            if(security != null) {
                // Both calls in refreshWifiList pass false, so they get the protected_by text.
                if(isSavedUser) {
                    securityLabel = context.getString(R.string.protected_by_saved, security); 
                }
                else {
                    securityLabel = context.getString(R.string.protected_by, security); 
                }
            }
        }
        
        return securityLabel;
    }
    
    final void refreshWifiList() {
        // Clearing and re-adding keeps the adapter's list object the same.
        wifiGroups.clear();
        
        // Group 0, titled by enable_wifi, holds the 2.4 GHz networks. Group 1, titled by
        // disable_wifi, holds the 5 GHz ones.
        SectionGroup unconnectedWirelessGroup = new SectionGroup();
        unconnectedWirelessGroup.sectionTitle = context.getString(R.string.enable_wifi);
        wifiGroups.add(unconnectedWirelessGroup);
        
        SectionGroup noPasswordWirelessGroup = new SectionGroup();
        noPasswordWirelessGroup.sectionTitle = context.getString(R.string.disable_wifi);
        wifiGroups.add(noPasswordWirelessGroup);

        // Collect wifi data.
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // ScanResult frequencies are given in MHz.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        
        for(ScanResult scanResult : scanResults) {
            // For example, a network at 2437 MHz goes into group 0 with checked true, so it can be
            // selected. One at 5180 MHz goes into group 1 with checked false. Frequencies outside
            // 2400–2499 and 5000–5999 are dropped.
            if((scanResult.frequency >= 2400) && (scanResult.frequency < 2500)) {
                SectionItem item = new SectionItem();
                item.label = scanResult.SSID;
                item.checked = true;
                item.visible = false;
                // count holds the scan's signal level in dBm.
                item.count = scanResult.level;
                item.value = getSecurityLabel(scanResult.capabilities, false);
                unconnectedWirelessGroup.sections.add(item);
            }
            else if((scanResult.frequency >= 5000) && (scanResult.frequency < 6000)) {
                SectionItem item = new SectionItem();
                item.label = scanResult.SSID;
                item.checked = false;
                item.visible = false;
                item.count = scanResult.level;
                item.value = getSecurityLabel(scanResult.capabilities, false);
                noPasswordWirelessGroup.sections.add(item);
            }
        }
        
        // Refresh wifi list view.
        if(wifiList != null)
        {
            // This is reached only after onInitialize has set wifiList; earlier calls rebuild the
            // data alone.
            ExpandableListView wifiListView = (ExpandableListView)wifiList.getRefreshableView();
            ExpandableSelectableAdapter sectionAdapter = (ExpandableSelectableAdapter)wifiListView.getExpandableListAdapter();
            
            if(sectionAdapter != null) {
                sectionAdapter.notifyDataSetChanged();
            }
            
            // Expands every group so all networks show, and WifiGroupClickListener keeps them from
            // collapsing.
            for(int i=0; i<wifiGroups.size(); i++) {
                wifiListView.expandGroup(i);
            }
            
            // Takes the pull-to-refresh view out of its refreshing state, whether the refresh came
            // from a pull or from onShow.
            wifiList.onRefreshComplete();
        }
    }
    
    /**
     * Receives the SectionItem of a selectable network the user tapped.
     */
    public static interface WifiItemSelectedListener {
        public void onWifiItemSelected(SectionItem item);
    }

    public void setOnWifiItemSelectedCallback(WifiItemSelectedListener callback) {
        this.wifiCallback = callback;
    }

    private PullToRefreshExpandableListView wifiList = null;
    private ArrayList<SectionGroup> wifiGroups = new ArrayList<SectionGroup>();
    /**
     * Read by WifiChildClickListener, and may stay null.
     */
    WifiItemSelectedListener wifiCallback = null;

    private static final String TAG = WifiMenu.class.getSimpleName();
    protected static WifiMenu instance = null;
}
