/*
 * Drives the pay module under Robolectric against a LocalPayServer rule that answers chosen paths
 * with fixed JSON. The prize tests open MMCPrizeActivity with the PayIntentParams extra that the
 * pay screen sends, wait with MainThread.idleUntil until the served list reaches the adapter, then
 * read a row or the activity's result. The talisman test starts payment through PaymentManager,
 * checks the Intent it hands to MMCPayActivity, and then opens that screen from the Intent. The
 * upload test keeps an order through BraraTraOrderUpload, starts SaveOrderService by hand and
 * waits until the stored task list is empty.
 */
package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import app.payment.PaymentManager;
import oms.mmc.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalPayServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.pay.service.SaveOrderService;

/** A talisman order opens the old pay screen; its prize list hands a usable prize back; a Google Play order kept after a failed send is uploaded by the service. */
@RunWith(RobolectricTestRunner.class)
public class MMCPayServicesTest {

    /**
     * Each test registers its answers on this rule before it opens the screen that asks for them.
     */
    @Rule
    public final LocalPayServer server = new LocalPayServer();

    /**
     * Returns the prize screen already created, started and resumed by setup(). Only appId, userId
     * and productId are set; every other field of PayIntentParams keeps its default.
     */
    private static MMCPrizeActivity openPrizes() {
        PayIntentParams params = new PayIntentParams();
        params.appId = "10207";
        params.userId = "u7";
        params.productId = "p1";
        // as MMCPayFragment's prize button builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMCPrizeActivity.class).putExtra("com_velviria_pay_intent_params", params);
        return Robolectric.buildActivity(MMCPrizeActivity.class, intent).setup().get();
    }

    @Test
    public void aUsablePrizeIsHandedBackToThePayScreen() throws Exception {
        // The content field holds a JSON array inside a string, which is why the quotes are
        // escaped twice. This prize carries an overtime, unlike the one in the next test.
        server.answer("/prize/info", "{\"status\":1,\"content\":\"[{\\\"prizeid\\\":\\\"P1\\\",\\\"prizeruleid\\\":\\\"0001001\\\",\\\"prizename\\\":\\\"八折券\\\","
                + "\\\"priceType\\\":\\\"0\\\",\\\"overtime\\\":\\\"1900000000\\\",\\\"num\\\":0.8,\\\"prizestatus\\\":0}]\"}");
        MMCPrizeActivity prizes = openPrizes();

        ListView list = prizes.findViewById(R.id.com_velviria_pay_prize_list);
        // The list fills after the fetch, so the main thread is idled until the adapter holds
        // exactly the one served prize. The assert fails if that never happens.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getCount() == 1));
        // A click on row 0 with id 0 goes through the list's item listener, as a tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // The prize screen is expected to finish with result code 10001, with the prize id and
        // name as extras for the pay screen to read.
        assertEquals(10001, shadowOf(prizes).getResultCode());
        assertEquals("P1", shadowOf(prizes).getResultIntent().getStringExtra("prize"));
        assertEquals("八折券", shadowOf(prizes).getResultIntent().getStringExtra("prize_name"));
    }

    @Test
    public void aPrizeWithNoExpiryIsListedWithNoDate() throws Exception {
        // The same kind of prize as above, but with no overtime key at all.
        server.answer("/prize/info", "{\"status\":1,\"content\":\"[{\\\"prizeid\\\":\\\"P2\\\",\\\"prizeruleid\\\":\\\"0001001\\\",\\\"prizename\\\":\\\"八折券\\\","
                + "\\\"priceType\\\":\\\"0\\\",\\\"num\\\":0.8,\\\"prizestatus\\\":0}]\"}");
        MMCPrizeActivity prizes = openPrizes();

        ListView list = prizes.findViewById(R.id.com_velviria_pay_prize_list);
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getCount() == 1));
        TextView date = list.getAdapter().getView(0, null, list).findViewById(R.id.lingji_prize_listview_item_date);
        // A missing expiry must leave the date view empty rather than show some date.
        assertEquals("", date.getText().toString());
    }

    @Test
    public void aTalismanOrderOpensThePayScreenWithItsServiceContent() {
        // A bare FragmentActivity is enough as the starting screen, because only the Intent it
        // records is inspected.
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as FuOrderPayment hands on a talisman's 请: its service id, texts, price, fu id, rites and pay point
        PaymentManager.startPayment(detail, 1023, "ddfy_s1", "随喜平安符", "请符", 9.9f, "2_0", "请符", 0, 0, 0, 0, 0, "101");
        // Takes the Intent that the payment call started, without running it.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(MMCPayActivity.class.getName(), started.getComponent().getClassName());
        PayIntentParams params = started.getParcelableExtra("com_velviria_pay_intent_params");
        // The last argument is expected to become productId and the first string to become
        // serverId. The fu id 2_0 is expected inside the service content's JSON, which the assert
        // prints on failure.
        assertEquals("101", params.productId);
        assertEquals("ddfy_s1", params.serverId);
        assertTrue(params.serviceContent.getContent(), params.serviceContent.getContent().contains("\"id\":\"2_0\""));

        // the pay screen offers Google Play, the channel a Google Play build keeps
        MMCPayActivity pay = Robolectric.buildActivity(MMCPayActivity.class, started).setup().get();
        ListView modes = pay.findViewById(R.id.com_velviria_pay_choice_listview);
        // Exactly one pay mode row is expected.
        assertEquals(1, modes.getAdapter().getCount());
    }

    @Test
    public void theServiceUploadsAKeptOrderAndDropsItOnceTaken() throws Exception {
        // Counts the uploads the server receives, so a second send of the same order would show.
        AtomicInteger sent = new AtomicInteger();
        server.answer("/order/googleplay", ex -> {
            sent.incrementAndGet();
            return "{\"status\":1,\"content\":\"ok\"}";
        });
        Application app = RuntimeEnvironment.getApplication();
        // as OrderAsync keeps an order whose send failed, and starts the service
        new BraraTraOrderUpload(app).addTask(new OrderTask(MMCKeyUtil.getGooglePlayUrl(), "post", Collections.singletonMap("order_id", "G1")));
        // Under Robolectric, start only records the service Intent. The test then builds the
        // service from that Intent and runs onCreate and onStartCommand itself.
        SaveOrderService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SaveOrderService.class, started).create().startCommand(0, 1);

        // Kept tasks are stored as a JSON list under tasks in this preferences file. Reading "[]"
        // means the taken order was dropped; a count of one send means it went out once.
        assertTrue(MainThread.idleUntil(() -> "[]".equals(app.getSharedPreferences("com_velviria_pay_order_upload", 0).getString("tasks", null))));
        assertEquals(1, sent.get());
    }
}
