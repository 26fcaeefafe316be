/*
 * Opens the place picker and checks the names listed near the location fix. It then types a query
 * and waits for the search results. Finally it subscribes to EventBus and taps a row, to check
 * that the chosen PoiInfo is posted and the picker closes.
 */
package com.dalsarel.huangdachui2.orders;

import com.dalsarel.huangdachui2.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.MapActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Picking a place near the location fix, or found by text in its city. */
public class MapTest extends ServerTestBase {

    public static class Picked {
        final List<PoiInfo> places = new ArrayList<>();

        @Subscribe
        public void on(PoiInfo place) {
            places.add(place);
        }
    }

    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) out.append(((PoiInfo) list.getItemAtPosition(i)).name).append(' ');
        return out.toString().trim();
    }

    @Test
    public void listsNearbyPlacesSearchesTheCityAndHandsBackTheTappedOne() throws Exception {
        MapActivity a = start(MapActivity.class, null);
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getCount() > 0);
        assertEquals("站前商贸有限公司 姑苏建材有限公司 平江物流有限公司 新程装饰工程公司 站北家政服务公司", names(list));

        ((EditText) a.findViewById(R.id.et_info)).setText("街");
        // Waits for the "石路" prefix because the search answers asynchronously and the list still
        // shows the nearby names at first.
        waitFor(() -> names(list).startsWith("石路"));
        assertEquals("石路步行街 观前街", names(list));

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // Position 1 is the second search result, 观前街. The test expects it posted together with
        // its address, and the picker finishing.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("观前街 姑苏区观前街", picked.places.get(0).name + " " + picked.places.get(0).address);
        assertTrue(a.isFinishing());
    }
}
