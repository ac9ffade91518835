/*
 * A static pass-through: the page is opened by the provider that AppServices hands back, not by an
 * intent built here.
 */
package jump;

import android.content.Context;

import services.AppServices;

/**
 * Pages the calendar cards open in other modules.
 */
public final class CalendarActivityProvider {

    /**
     * 每日一签: the lot module's draw page.
     */
    public static void openDailySign(Context context) {
        AppServices.getInstance().getGarraTixProvider().openAiGarraTix(context);
    }
}
