package com.velviria.almanac.modelnterface.module.comment.remind;

import static org.junit.Assert.assertEquals;

import com.velviria.almanac.modelnterface.constant.CommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindWrapperTest {

    @Test
    public void repeatTypesSurviveTheJsonRoundTrip() {
        RemindWrapper wrapper = new RemindWrapper();
        for (CommonData.YueLiEnum.RepeatType type : CommonData.YueLiEnum.RepeatType.values()) {
            RemindBean bean = new RemindBean();
            bean.id = type.name();
            bean.repeatType = type;
            wrapper.list.add(bean);
        }
        RemindWrapper read = new RemindWrapper().toBean(wrapper.toJson());
        for (RemindBean bean : read.list) {
            assertEquals(bean.id, bean.repeatType.name());
        }
        assertEquals(CommonData.YueLiEnum.RepeatType.values().length, read.list.size());
    }
}
