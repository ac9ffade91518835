package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import org.junit.rules.ExternalResource;

import java.util.TimeZone;

/** Runs a test (or a class's tests) in Beijing time, the almanac's own, and gives the default zone back after. */
public class BeijingTime extends ExternalResource {

    private TimeZone saved;

    @Override
    protected void before() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Override
    protected void after() {
        TimeZone.setDefault(saved);
    }
}
