package oms.mmc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        LogUtil.setWriteToFile(false);
        LogUtil.setLogDir(null);
    }

    @Test
    public void errorsGoToTheLogDirOnlyWhenWritingIsOn() throws Exception {
        File dir = folder.getRoot();
        LogUtil.setLogDir(dir.getAbsolutePath());

        LogUtil.error("Pay", "before switch");
        assertEquals(0, dir.listFiles().length);

        LogUtil.setWriteToFile(true);
        LogUtil.logException("Pay", "verify failed", new IllegalStateException("bad sign"));
        LogUtil.log("Pay", "plain logs are not kept");
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("Pay: verify failed"));
        assertTrue(text.contains("IllegalStateException: bad sign"));
        assertTrue(!text.contains("plain logs"));
    }
}
