/*
 * Robolectric test of MissionManager.saveMission for a mission already in the database reached
 * through MissionHelper. setUp deletes every mission first, so the stored list starts empty and
 * queryAll().get(0) is the only row.
 */
package com.velviria.almanac.util;

import static org.junit.Assert.assertEquals;

import com.velviria.almanac.base.bean.MissionBean;
import com.velviria.almanac.dao.MissionHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionManagerTest {

    private final MissionManager manager = MissionManager.INSTANCE;

    @Before
    public void setUp() {
        MissionHelper.Companion.getDatabase().missionDao().deleteAll();
    }

    /** Saving a mission already stored takes the new mission's data and keeps the stored finish time. */
    @Test
    public void savingAStoredMissionTakesItsNewData() {
        // Finishing the mission found by sign "mrdl" stores it with a finish time; that time is
        // read back as the value the later save must keep.
        manager.finishMission(manager.findMission("mrdl"));
        long finished = MissionHelper.Companion.getDatabase().missionDao().queryAll().get(0).getFinishTime();
        MissionBean mission = new MissionBean();
        mission.setMissionId(7);
        mission.setSign("mrdl");
        mission.setForever(1);

        manager.saveMission(mission);

        List<MissionBean> stored = MissionHelper.Companion.getDatabase().missionDao().queryAll();
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getMissionId());
        assertEquals(1, stored.get(0).getForever());
        assertEquals(finished, stored.get(0).getFinishTime());
    }
}
