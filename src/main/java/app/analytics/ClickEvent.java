/*
 * Builds a click analytics event. ClickBuilder collects module, title and custom pairs in a
 * LinkedHashMap, which keeps them in insertion order. build() passes that map to the private
 * constructor, which names the page "$Click" and copies each pair into the event's parameters.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;
import app.tracking2.LogWindow;
import app.core.AppContext;
import app.tracking2.Logger;

/**
 * 注释： 点击事件
 *
 */
public class ClickEvent extends PageEventTracker {

    private ClickEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Click");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // The map cleared here is the builder's own, passed by reference, so a second build() on
        // the same builder yields an event with no parameters.
        properties.clear();
    }

    public static class ClickBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();


        /**
         * 点击模块
         */
        public ClickBuilder setModule(String module) {
            properties.put("$module", module);
            return this;
        }

        /**
         * 标题
         */
        public ClickBuilder setTitle(String title) {
            properties.put("$title", title);
            return this;
        }

        /**
         * 自定义参数
         */
        public ClickBuilder addProperty(String property, String value) {
            properties.put(property, value);
            return this;
        }

        public ClickEvent build() {
            if (AppContext.getInstance().getContext() != null) {
                if (Logger.enabled) {
                    // Only the module is logged, so a click built without setModule logs "null"
                    // after the prefix.
                    LogWindow.getInstance().append("点击事件：" + properties.get("$module"));
                }
            }
            return new ClickEvent(properties);

        }
    }

}
