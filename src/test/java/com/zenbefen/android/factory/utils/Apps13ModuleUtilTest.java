/*
 * Feeds seven services to addRecentlyService and checks that the recent list keeps only the last
 * four, newest first, with a repeated service kept once at its latest position. getRecentlyService
 * is checked for the same order, and clear is checked to leave the list null.
 */
package com.zenbefen.android.factory.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenbefen.android.factory.bean.ModuleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.db.FinalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Apps13ModuleUtilTest {

    @Test
    public void keepsTheLastFourServicesNewestFirstUntilCleared() {
        FinalDb fdb = FinalDb.create(RuntimeEnvironment.getApplication());
        // module_id is the lower-cased name, so both Weathers share an id. The earlier Weather is
        // dropped, and Bus lines and Tax fall beyond the four kept.
        for (String name : Arrays.asList("Weather", "Bus lines", "Tax", "Weather", "Hospitals", "Water bills", "Power bills")) {
            ModuleBean bean = new ModuleBean();
            bean.setName(name);
            bean.setModule_id(name.toLowerCase());
            Apps13ModuleUtil.addRecentlyService(fdb, bean);
        }
        List<String> names = new ArrayList<>();
        for (ModuleBean bean : Apps13ModuleUtil.getRecentlyList(fdb)) {
            names.add(bean.getName());
        }
        assertEquals(Arrays.asList("Power bills", "Water bills", "Hospitals", "Weather"), names);
        // Index 3 is the oldest entry kept, the second Weather.
        assertEquals("weather", Apps13ModuleUtil.getRecentlyService(fdb).get(3).getModule_id());

        Apps13ModuleUtil.clear(fdb);
        // After clearing, the list is null, not empty.
        assertNull(Apps13ModuleUtil.getRecentlyList(fdb));
    }
}
