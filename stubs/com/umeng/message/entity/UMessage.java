// Stand-in for Umeng Push's UMessage: one push message. The stand-in delivers none.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public int builder_id;
    public Map<String, String> extra;
}
