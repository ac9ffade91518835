/*
 * Reads an XML stream of data records into XmlResult objects, using a namespace-aware pull-parser
 * factory built once at class load. parseData walks the events, and for each data start tag checks
 * the id filter. It then gathers each nested item tag's name and value attributes into the record
 * until the matching data end tag.
 */
package oms.mmc.app.eightcharacters.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import oms.mmc.util.LogUtil;

public class RecordParser {

	private static XmlPullParserFactory factory;

	static {
		try {
			// If creation throws, the exception is swallowed and factory stays null.
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
		} catch (XmlPullParserException e) {
		}
	}

	private static String getId(XmlPullParser xmlPullParser) {
		return xmlPullParser.getAttributeValue(null, "id");
	}

	private static String getName(XmlPullParser xmlPullParser) {
		return xmlPullParser.getAttributeValue(null, "name");
	}

	private static String getValue(XmlPullParser xmlPullParser) {
		return xmlPullParser.getAttributeValue(null, "value");
	}

	/**
	 * Parses the "data" records; when id is given, only records with that id or without an id are kept.
	 * @param in
	 * @param id
	 */
	public static List<XmlResult> parseData(InputStream in, String id) {
		List<XmlResult> results = new ArrayList<XmlResult>();
		try {
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(in, "UTF-8");
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlPullParser.getName();
					if (tagName.equals("data")) {
						XmlResult record = null;
						String recordName = getName(xmlPullParser);
						String recordId = getId(xmlPullParser);
						// With an empty or null id every record is kept; otherwise filter "a"
						// keeps id "a" and id-less records but drops "b".
						if (!TextUtils.isEmpty(id)) {
							if (!id.equals(recordId) && !TextUtils.isEmpty(recordId)) {
								// Already advances to the next event, so continue skips the outer
								// next(); the dropped record's item tags are then met at the outer
								// level and ignored, since only data tags are handled there.
								eventType = xmlPullParser.next();
								continue;
							}
						}
						record = new XmlResult();
						record.setId(recordId);
						record.setName(recordName);
						
						eventType = xmlPullParser.next();
						while (eventType != XmlPullParser.END_TAG || !xmlPullParser.getName().equals("data")) {
							String item = xmlPullParser.getName();
							// The event-type check comes first, so the null name returned on text
							// events is never dereferenced.
							if (eventType == XmlPullParser.START_TAG && item.equals("item")) {
								// A repeated item name overwrites the earlier value in the
								// HashMap.
								record.put(getName(xmlPullParser), getValue(xmlPullParser));
							}
							eventType = xmlPullParser.next();
						}
						results.add(record);
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parse or read error the records gathered so far are still returned.
			LogUtil.logError(e.getMessage(),e);
		} catch (IOException e) {
			LogUtil.logError(e.getMessage(),e);
		}

		return results;
	}
	
    /**
     * One data record: its name and id attributes plus its item name-to-value pairs.
     */
    public static class XmlResult {
        private String name = null;
        private String id = null;
        private Map<String, String> keyMap = null;

        public XmlResult() {
            this.keyMap = new HashMap<String, String>();
        }

        public String get(String key) {
            return keyMap.get(key);
        }

        public XmlResult put(String key, String value) {
        	keyMap.put(key, value);
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public XmlResult setName(String name) {
        	this.name = name;
        	return this;
        }

        @Override
        public String toString() {
            return "XmlResult [name=" + name + ", id=" + id + ", mKeyMap=" + keyMap.toString() + "]";
        }
    }
}
