package discovery2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model2.ListItem;
import app.util4.AppConfig;

/** The tool-card groups read from the cached card document, each group with its rows. */
@RunWith(RobolectricTestRunner.class)
public class CardDataProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aGroupWithoutRowsIsSkippedAndTheGroupsAfterItAreKept() throws IOException {
        String document = "{\"lists\":["
                + "{\"group\":\"生活百事\",\"id\":1,\"child\":[{\"id\":11,\"name\":\"周公解梦\",\"url\":\"https://m.almanac.example/dream\"}]},"
                + "{\"group\":\"空组\",\"id\":2,\"child\":[]},"
                + "{\"group\":\"命理工具\",\"id\":3,\"child\":[{\"id\":31,\"name\":\"八字\",\"url\":\"https://m.almanac.example/bazi\"}]}]}";
        try (FileOutputStream os = app.openFileOutput("file_calravio_cache.txt" + AppConfig.languageSetting, 0)) {
            os.write(document.getBytes(StandardCharsets.UTF_8));
        }

        List<PageResult<ListItem>> groups = CardDataProvider.loadToolList(app, false);
        List<String> names = new ArrayList<>();
        for (PageResult<ListItem> group : groups) {
            names.add(group.getMessage());
        }
        assertEquals(List.of("生活百事", "命理工具"), names);
        assertEquals("八字", groups.get(1).getList().get(0).name);
    }
}
