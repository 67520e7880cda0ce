/*
 * Runs the HubApi flight-log calls against the StubServerRule server: twelve uploads, listing by
 * page and by keyword, clearing, and then one fall-log upload found through the fall-log listing.
 * Every call reports to a fresh ServerAnswer, and its await() runs the main looper until a
 * callback has fired, so each step reads a settled answer before the next call starts.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;

import com.alretra.saleafterrepairabroad.drone.mvp.api.HubApi;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FlightLogApiTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void uploadListByKeywordAndPageThenClear() throws Exception {
        File log = File.createTempFile("flight", ".log");
        Files.write(log.toPath(), "log line".getBytes());
        // The files are named fw-1.0.1 to fw-1.0.12, except the fifth, which is fw-2.0.5, so
        // exactly one entry matches the keyword searched below.
        for (int i = 1; i <= 12; i++) {
            ServerAnswer a = new ServerAnswer();
            HubApi.uploadFile_flyLog("sign", log.getPath(), (i == 5 ? "fw-2.0." : "fw-1.0.") + i, a);
            assertEquals(1, a.await().json().get("status").getAsInt());
        }

        // Page 2 holds 2 of the 12 entries while total still counts all 12, which fits ten entries
        // per page (12 - 10 = 2); an empty keyword matches every entry.
        JsonObject page2 = list(2, "");
        assertEquals(12, page2.get("total").getAsInt());
        assertEquals(2, page2.getAsJsonArray("list").size());
        JsonObject found = list(1, "fw-2.0");
        assertEquals("fw-2.0.5", found.getAsJsonArray("list").get(0).getAsJsonObject().get("filename").getAsString());

        ServerAnswer a = new ServerAnswer();
        HubApi.getRecordLogClean(a);
        // The clear answer reports how many entries it removed, here all 12, and a later listing
        // must show a total of 0.
        assertEquals(12, a.await().json().getAsJsonObject("data").get("cleared").getAsInt());
        assertEquals(0, list(1, "").get("total").getAsInt());

        a = new ServerAnswer();
        HubApi.uploadFile_flyLog_FallLog("sign", log.getPath(), "fall-1", a);
        a.await();
        a = new ServerAnswer();
        HubApi.getRecordLogList_FallLog(a, 1, "fall");
        assertEquals(1, a.await().json().getAsJsonObject("data").get("total").getAsInt());
    }

    /**
     * Fetches one page of the record log through a fresh ServerAnswer and returns only the data
     * object of the parsed answer.
     */
    private JsonObject list(int page, String keywords) throws Exception {
        ServerAnswer a = new ServerAnswer();
        HubApi.getRecordLogList(a, page, keywords);
        return a.await().json().getAsJsonObject("data");
    }
}
