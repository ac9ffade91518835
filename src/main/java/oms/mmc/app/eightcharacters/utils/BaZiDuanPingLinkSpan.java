/*
 * A URLSpan with no URL, so the text is styled as a link but a tap does nothing.
 */
package oms.mmc.app.eightcharacters.utils;

import android.text.style.URLSpan;
import android.view.View;

/**
 * 点击时不做任何处理的 Span
 */
class BaZiDuanPingLinkSpan extends URLSpan {

	protected BaZiDuanPingLinkSpan() {
		super((String) null);
	}

	@Override
	public void onClick(View widget) {
	}
}
