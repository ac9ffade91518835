/*
 * Checks PaiPanParser, which turns an HTTP response body into a PaiPanBean. The chart is read from
 * the data object, and fields absent from the JSON stay null. An error code, a null body or a body
 * that is not JSON gives null. The parser is held by init and let go by release like a count:
 * after two inits, one release still leaves it parsing, and the second release makes parse give
 * null.
 */
package oms.mmc.app.eightcharacters.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.alvatec.HttpResponse;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;

import org.junit.Test;

/** The chart that the BaZi screens read from the paipan response. */
public class PaiPanParserTest {

    /**
     * Wraps a raw body string in a response, the form in which the parser receives it.
     */
    private static HttpResponse<String> body(String json) {
        HttpResponse<String> response = new HttpResponse<>();
        response.setData(json);
        return response;
    }

    @Test
    public void readsTheChartInTheDataObjectWhileAScreenHoldsTheParser() {
        String json = "{\"code\":0,\"data\":{\"shi_nian_da_yun\":[{\"tgdz\":\"丁卯\",\"kai_shi_nian\":2031,"
                + "\"da_yun_ge\":[\"a\",\"b\"]}],\"hun_lian_jian_yi\":{\"lian_ai_shi_ji\":{\"jiao_hao_nian_fen\":[2026,2028]}}}}";
        PaiPanParser.init();
        PaiPanParser.init();
        PaiPanBean bean = PaiPanParser.parse(body(json));
        assertEquals("丁卯", bean.getShi_nian_da_yun().get(0).getTgdz());
        assertEquals(2031, bean.getShi_nian_da_yun().get(0).getKai_shi_nian());
        // formatYears joins the years with 、, so [2026, 2028] reads 2026、2028.
        assertEquals("2026、2028", TextFormatter.formatYears(bean.getHun_lian_jian_yi().getLian_ai_shi_ji().getJiao_hao_nian_fen()));
        assertNull(bean.getCai_yun_fen_xi());
        // an error body, no body, or a body that is not JSON give no chart
        assertNull(PaiPanParser.parse(body("{\"code\":500,\"msg\":\"error\"}")));
        assertNull(PaiPanParser.parse(body(null)));
        assertNull(PaiPanParser.parse(body("<html>")));
        // one screen goes, the other still reads; once both are gone nothing is read
        PaiPanParser.release();
        assertEquals("丁卯", PaiPanParser.parse(body(json)).getShi_nian_da_yun().get(0).getTgdz());
        PaiPanParser.release();
        assertNull(PaiPanParser.parse(body(json)));
    }
}
