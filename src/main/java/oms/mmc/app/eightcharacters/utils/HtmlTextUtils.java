/*
 * Replaces the two-character sequence backslash-n with <br>, renders the result through
 * Html.fromHtml and returns its plain text.
 */
package oms.mmc.app.eightcharacters.utils;

import android.text.Html;

public class HtmlTextUtils {
	public static String htmlToText(String text) {
		text = text.replace("\\n", "<br>");
		return Html.fromHtml(text).toString();
	}
}
