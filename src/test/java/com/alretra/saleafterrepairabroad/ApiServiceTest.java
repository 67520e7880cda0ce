/*
 * Calls APIService endpoints against the stub server the way the app's presenters do. call hands
 * each Observable to HttpManager with a ProgressSubscriber, then idles the main looper until a
 * success or error callback fills a reference. Tests that change server state read aftersales.json
 * from the stub's data directory to see what was stored. Within a test the call order matters,
 * since earlier requests change what later ones return.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alretra.saleafterrepairabroad.drone.bean.AbnormalLandingInfo;
import com.alretra.saleafterrepairabroad.drone.bean.DeleteAbnormalLandingInfo;
import com.alretra.saleafterrepairabroad.drone.bean.FindResult;
import com.alretra.saleafterrepairabroad.drone.bean.ServiceConfigBean;
import com.alretra.saleafterrepairabroad.drone.mvp.api.APIManager;
import com.alretra.saleafterrepairabroad.drone.mvp.api.APIService;
import com.alretra.saleafterrepairabroad.drone.mvp.api.Common;
import com.alretra.saleafterrepairabroad.drone.mvp.api.ProgressSubscriber;
import com.briverel.hubsanlib.basemvp.HttpManager;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.boby.FormBodys;
import com.briverel.hubsanlib.basemvp.exception.ApiException;
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** APIService calls no screen makes, subscribed as the app's presenters do (HttpManager, ProgressSubscriber). */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Taken from the APIManager singleton when each test instance is created.
     */
    private final APIService api = APIManager.Companion.getInstance().getAPIService();

    @Test
    public void serviceConfigIsAGetWithItsQuery() throws Exception {
        ServiceConfigBean config = call(api.onAppServiceConfig("https://www.vendor.example/account/Home/Appconfig/index.html",
                Map.of("username", "appuser", "password", "YOUR_PASSWORD")));
        assertEquals("1", config.getStatus());
        assertEquals("a1b2c3d4e5f60718", config.getConfig().getMaintenance_equipment());
        // The server log holds method and path entries, so this confirms the request arrived as a
        // GET to that path.
        assertTrue(stub.server.log.contains("GET /account/Home/Appconfig/index.html"));
    }

    @Test
    public void aSerialNumberIsUnknownUntilKeptThenFound() throws Exception {
        // Before saving, the lookup answers "not found" with an empty find result.
        FindResult unknown = call(api.onControlCheckSn("AC100SN0777"));
        assertEquals("not found", unknown.getResult());
        assertEquals("", unknown.getFindResult());

        // Saving the number changes the stub's state, so the same lookup then answers "found" and
        // echoes the number.
        assertEquals("saved", call(api.onControlDeviceSn("AC100SN0777")).getResult());
        FindResult found = call(api.onControlCheckSn("AC100SN0777"));
        assertEquals("found", found.getResult());
        assertEquals("AC100SN0777", found.getFindResult());
    }

    @Test
    public void abnormalLandingsAreListedDeletedAndMaintenanceIsRecorded() throws Exception {
        Map<String, String> aircraft = Map.of("sn", "AC100SN0001");
        AbnormalLandingInfo landings = call(api.onAbnormalLandingInfo(Common.Companion.getRepairUrl(), aircraft));
        assertEquals(100, landings.code);
        assertEquals("2 abnormal landing(s)", landings.msg);
        // data arrives untyped, so it is cast to a list of maps to read the first landing's
        // reason.
        assertEquals("low battery", ((Map<?, ?>) ((List<?>) landings.data).get(0)).get("reason"));

        DeleteAbnormalLandingInfo deleted = call(api.onDeleteAbnormalLandingInfo(Common.Companion.getRepairUrl(), Map.of("sn", "AC100SN0001", "id", "1")));
        assertEquals("Abnormal landing 1 deleted", deleted.msg);
        assertEquals("1 abnormal landing(s)", call(api.onAbnormalLandingInfo(Common.Companion.getRepairUrl(), aircraft)).msg);
        // Deleting the same id a second time answers code 101, while the successful calls answer
        // 100.
        assertEquals(101, call(api.onDeleteAbnormalLandingInfo(Common.Companion.getRepairUrl(), Map.of("sn", "AC100SN0001", "id", "1"))).code);

        DeleteAbnormalLandingInfo confirmed = call(api.onConfirmMaintenanceInfo(Common.Companion.getChangeUrl(), Map.of("sn", "AC100SN0001", "remark", "motor replaced")));
        assertEquals(100, confirmed.code);
        // The confirmed maintenance is stored as the first entry of the maintenance array in the
        // stub's data file.
        JsonObject record = data().getAsJsonArray("maintenance").get(0).getAsJsonObject();
        assertEquals("motor replaced", record.get("remark").getAsString());

        // The same endpoint method at another base URL returns a different shape: here data is a
        // single map, not a list.
        AbnormalLandingInfo free = call(api.onAbnormalLandingInfo(Common.Companion.getWuyouchangeUrl(), aircraft));
        assertEquals("Free replacement until 2025-05-02", free.msg);
        assertEquals("2025-05-02", ((Map<?, ?>) free.data).get("until"));
    }

    @Test
    public void realNameCertificationRecordsWhatWasPosted() throws Exception {
        BaseResponseBean<String> answer = call(api.onFidouCertifica("https://www.vendor.example/index/api/certification",
                new FormBodys.Builder().add("realname", "Li Lei").add("idcard", "110101199001011234").build()));
        assertEquals(100, answer.code);
        assertEquals("CERT-1", answer.data);
        // The posted form fields are stored as the first certification record.
        assertEquals("Li Lei", data().getAsJsonArray("certifications").get(0).getAsJsonObject().get("realname").getAsString());
    }

    private JsonObject data() throws Exception {
        // Reads the file again on every call, so assertions see writes made by earlier requests.
        return JsonParser.parseString(Files.readString(stub.data("aftersales.json"))).getAsJsonObject();
    }

    /** Subscribes the request as the presenters do and runs the main looper until the result or error comes. */
    private static <T> T call(Observable<T> request) throws InterruptedException {
        // These are filled from callbacks run on the main looper while the loop below waits.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<ApiException> error = new AtomicReference<>();
        new HttpManager().http(request, null, new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), result::set,
                new OnLoadingErrorListener<T>() {
                    public void onErrorResult(T entity, String method) {}

                    public void onError(ApiException e, String method) {
                        error.set(e);
                    }
                }, "call"));
        // At most 500 rounds of idling the main looper and sleeping 10 ms, so roughly 5 seconds
        // plus idle time before giving up.
        for (int i = 0; i < 500 && result.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An ApiException from onError fails the test with that exception's message.
        if (error.get() != null) fail("request failed: " + error.get().getMessage());
        // onErrorResult records nothing, so an answer reported through it ends here once the wait
        // runs out.
        if (result.get() == null) fail("no answer");
        return result.get();
    }
}
