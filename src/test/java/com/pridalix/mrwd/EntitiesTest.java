/*
 * Checks that the entity classes keep all their data through Parcel, Java serialization and Gson,
 * and that Bean's counters follow its collect and like flags. Each round trip compares the Gson
 * JSON of the original with the JSON of the copy, so a lost or changed field shows up as a string
 * difference. The Bean and CollectBean samples come from the backend, while ExamPracticeBean and
 * VideoBean come from inline JSON.
 */
package com.pridalix.mrwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.entitys.CollectBean;
import com.pridalix.mrwd.myApp.entitys.ExamPracticeBean;
import com.pridalix.mrwd.myApp.entitys.VideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** Job 27: the entities' parcel, serial and JSON round trips and Bean's counters. */
@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {
    /**
     * A single Gson instance serves both parsing and the JSON comparisons.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Writes the object with Java serialization into memory and reads it back as a deep copy; this
     * throws if any object it reaches is not Serializable.
     */
    private static Object serialCopy(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * The parcel is rewound to 0 before CREATOR reads it, and the read must end exactly where the
     * write ended, so a field that is skipped or read twice fails even when the values happen to
     * match.
     */
    private static ExamPracticeBean parcelCopy(ExamPracticeBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExamPracticeBean copy = ExamPracticeBean.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void examPracticeTreeSurvivesAParcel() {
        // Three levels: e1 holds e2, which holds e3, and e3 has no children key at all.
        String json = "{\"examId\":\"e1\",\"parentExamId\":\"0\",\"title\":\"一级\",\"type\":2,\"sort\":3,\"dateDay\":7,"
                + "\"topicId\":\"t1\",\"total\":\"12\",\"examMinutes\":45,\"children\":[{\"examId\":\"e2\",\"parentExamId\":\"e1\","
                + "\"title\":\"基本功\",\"type\":1,\"sort\":1,\"children\":[{\"examId\":\"e3\",\"title\":\"压腿\",\"examMinutes\":5}]}]}";
        ExamPracticeBean bean = gson.fromJson(json, ExamPracticeBean.class);
        ExamPracticeBean copy = parcelCopy(bean);
        assertEquals(gson.toJson(bean), gson.toJson(copy));
        assertEquals("压腿", copy.getChildren().get(0).getChildren().get(0).getTitle());
        // A missing children list must come back as null, not as an empty list.
        assertNull(copy.getChildren().get(0).getChildren().get(0).getChildren());
    }

    @Test
    public void serverBeansSurviveSerialAndJsonRoundTrips() throws Exception {
        JsonElement videos = TestSupport.api("getVideoPage", "prentDanceId", "0", "pageNum", "1", "pageSize", "3", "type", "1")
                .getAsJsonObject("data").get("list");
        List<Bean> beans = gson.fromJson(videos, new TypeToken<List<Bean>>() { }.getType());
        Bean bean = (Bean) serialCopy(beans.get(0));
        assertEquals(gson.toJson(beans.get(0)), gson.toJson(bean));
        assertTrue(bean.getResourceOut().getVideo().get(0).endsWith(".mp4"));

        // Collecting d3-04 first puts an entry on the collect page, and the first entry is checked
        // to be that dance, marked as collected.
        TestSupport.api("addDanceCollect", "danceId", "d3-04", "type", "1");
        JsonElement collects = TestSupport.api("getDanceCollectPage", "pageNum", "1", "pageSize", "10", "type", "1")
                .getAsJsonObject("data").get("list");
        List<CollectBean> collected = gson.fromJson(collects, new TypeToken<List<CollectBean>>() { }.getType());
        CollectBean collect = (CollectBean) serialCopy(collected.get(0));
        assertEquals(gson.toJson(collected.get(0)), gson.toJson(collect));
        assertEquals("d3-04", collect.getDance().getDanceId());
        assertTrue(collect.getDance().getIsccollect());

        // viewNum and likesNum are given as strings here.
        String json = "{\"collectId\":4,\"xiquId\":\"x1\",\"parentXiquId\":\"0\",\"type\":1,\"title\":\"选段\",\"viewNum\":\"12\","
                + "\"likesNum\":\"3\",\"isccollect\":true,\"resourceOut\":{\"coverImg\":[\"c.png\"],\"video\":[\"v.mp4\"]}}";
        VideoBean video = gson.fromJson(json, VideoBean.class);
        VideoBean copy = (VideoBean) serialCopy(video);
        assertEquals(gson.toJson(video), gson.toJson(copy));
        assertEquals("v.mp4", copy.getResourceOut().getVideo().get(0));
    }

    @Test
    public void beanCountersMoveWithTheFlags() {
        // Starts from likeNum 5 and collectNum 2.
        Bean bean = gson.fromJson("{\"likeNum\":5,\"collectNum\":2}", Bean.class);
        bean.setIsccollect(true);
        assertEquals(3, bean.getCollectNum());
        // Setting the flag to false twice takes the count from 3 to 2 to 1, as the next assertion
        // expects.
        bean.setIsccollect(false);
        bean.setIsccollect(false);
        assertEquals(1, bean.getCollectNum());
        // A like goes 5 to 6, and unliking goes back to 5.
        bean.setIslike(true);
        assertEquals(6, bean.getLikeNum());
        bean.setIslike(false);
        assertEquals(5, bean.getLikeNum());
        assertTrue(!bean.getIsccollect() && !bean.isIslike());
    }
}
