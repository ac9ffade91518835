/*
 * Stores the card list in preferences under "cards" as comma-separated type ordinals and rebuilds
 * Card objects from it. When the store is empty, loadCards calls syncCards, which seeds it from
 * Card.getCompactCards or strips cards whose ids match Card.getAlmanacCards. It then flags the
 * current version so later syncs return at once. Both writers are synchronized on the class;
 * loadCards is not.
 */
package cards;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.almanac.base.card.bean.Card;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.ArrayList;
import java.util.List;

public class CardStore {

    public static String loadCardsString(Context ctx) {
        String string;
        string = AlmanacPreferences.getString2(ctx, "cards");
        return string;
    }

    public static List<Card> loadCards(Context ctx) {
        String result = loadCardsString(ctx);
        List<Card> cards = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            String[] split = result.split(",");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    // Tokens are the ordinals saveCards writes, so "3,1," gives two cards; a
                    // non-numeric token makes Integer.valueOf throw NumberFormatException.
                    cards.add(new Card(Card.CType.valueOf(Integer.valueOf(str))));
                }
            }
        } else {
            // An empty store triggers a sync and then a reload; if the store is still empty after
            // the sync, an empty list is returned.
            syncCards(ctx);
            if (!TextUtils.isEmpty(loadCardsString(ctx))) {
                cards = loadCards(ctx);
            }
        }
        return cards;
    }

    public static synchronized void saveCards(Context ctx, List<Card> cards) {
        StringBuilder sb = new StringBuilder();
        // Drops any later card whose id repeats an earlier one, mutating the caller's list: ids
        // [5,2,5,2] become [5,2]. Scanning j downward keeps lower indices valid after each
        // removal.
        for (int i = 0; i < cards.size(); i++) {

            for (int j = cards.size() - 1; j > i; j--) { //从后往前删
                if (cards.get(i).id == cards.get(j).id) {
                    cards.remove(j);
                }
            }
        }
        for (Card card : cards) {
            // An empty list writes "", which loadCards treats as an empty store.
            sb.append(card.type.ordinal());
            sb.append(",");
        }
        AlmanacPreferences.setAlcPreferenceString(ctx, "cards", sb.toString());
    }

    /**
     * 整理卡片列表并保存，已标记过则直接跳过
     */
    public static synchronized void syncCards(Context ctx) {
        if (AlmanacPreferences.isVersionFlagged(ctx)) {
            return;
        }
        List<Card> compactCards = Card.getCompactCards(ctx);
        // Calling loadCards on an empty store would re-enter syncCards before the flag is set and
        // recurse endlessly, hence the empty check here.
        List<Card> cards = TextUtils.isEmpty(loadCardsString(ctx)) ? new ArrayList<Card>() : loadCards(ctx);
        // An empty store or a single stored card is treated as an unarranged list and replaced
        // whole by the compact set.
        if (cards.size() <= 1) {
            saveCards(ctx, compactCards);
            AlmanacPreferences.markCurrentVersionShown(ctx);
            return;
        }
        //从列表中删除与 getAlmanacCards 相同 id 的卡片
        for (Card alcCard : Card.getAlmanacCards()) {

            StringBuilder sb = new StringBuilder();

            sb.append("tempType name:");
            sb.append(alcCard.type.name());
            sb.append(" id: ");
            sb.append(alcCard.id);

            for (Card card : cards) {

                if (alcCard.id == card.id) {
                    // Breaking right after remove stops the for-each before its iterator sees the
                    // change, so only the first matching card is removed.
                    cards.remove(card);
                    break;
                }
            }
        }
        saveCards(ctx, cards);
        AlmanacPreferences.markCurrentVersionShown(ctx);

    }

}
