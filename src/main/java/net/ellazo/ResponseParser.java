/*
 * Turns a raw response body into a ParseResult by reading it as a JSON object.
 */
package net.ellazo;

import org.json.JSONObject;

public class ResponseParser {

    /**
     * 解析网络返回的原始数据
     *
     * @param responseBody 网络返回原始数据
     * @return ParseResult 解析结果
     */
    public static ParseResult parse(String responseBody) {
        ParseResult data = new ParseResult();
        try {
            JSONObject result = new JSONObject(responseBody);
            // 有 code 字段，取 code 和 msg
            if (result.has("code")) {
                // A code field sets the status and msg and leaves content null; a code that isn't
                // numeric gives 0.
                data.setStatus(result.optInt("code"));
                data.setMessage(result.optString("msg"));
            } else {
                // 没有 code 字段，返回原始内容
                data.setStatus(1);
                data.setContent(responseBody);
            }
        } catch (Exception e) {
            // Text that isn't a JSON object ends here.
            data.setStatus(-50);
            data.setMessage("解析异常");
            e.printStackTrace();
        }
        return data;
    }
}
