/*
 * Robolectric tests that drive HubApi calls against the StubServerRule's server and wait on each
 * ServerAnswer. The first test walks one account through registration, login, profile update,
 * avatar upload and logout. Each of its steps uses the id and token the login returned. The second
 * takes the network away and checks that the request fails with nothing reaching the server.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alretra.saleafterrepairabroad.drone.mvp.api.HubApi;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets its own rule and server
     * state.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void registerLogInUploadAvatarAndLogOut() throws Exception {
        ServerAnswer a = new ServerAnswer();
        HubApi.registerEmail("new@example.com", "pw123", "DE", "dev1", a);
        // Status 1 marks success here; the next call, with a wrong password, expects 0.
        assertEquals(1, a.await().json().get("status").getAsInt());

        a = new ServerAnswer();
        HubApi.login("new@example.com", "wrong", "DE", "dev1", a);
        assertEquals(0, a.await().json().get("status").getAsInt());

        a = new ServerAnswer();
        HubApi.login("new@example.com", "pw123", "DE", "dev1", a);
        JsonObject user = a.await().json().getAsJsonObject("data");
        String id = user.get("id").getAsString();
        // Every following call reuses this id and token, so the order of the steps matters.
        String token = user.get("token").getAsString();

        a = new ServerAnswer();
        HubApi.updateUserInfo(id, "new@example.com", "2", "DE", "Neo", token, "dev1", a);
        assertEquals("Neo", a.await().json().getAsJsonObject("data").get("nick").getAsString());

        File face = File.createTempFile("face", ".jpg");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        a = new ServerAnswer();
        HubApi.uploadFile(face.getPath(), a);
        String imgurl = a.await().json().getAsJsonObject("data").get("imgurl").getAsString();
        // The file stored under the data directory at the returned path must hold exactly the four
        // bytes written.
        assertEquals(4, Files.size(new File(stub.dataDir, imgurl).toPath()));

        a = new ServerAnswer();
        HubApi.sendUserImgUrl(id, imgurl, token, "dev1", a);
        assertEquals(imgurl, a.await().json().getAsJsonObject("data").get("face").getAsString());

        a = new ServerAnswer();
        HubApi.logout("new@example.com", token, "dev1", a);
        assertEquals(1, a.await().json().get("status").getAsInt());
        a = new ServerAnswer();
        HubApi.getUserInfo(id, "new@example.com", token, "dev1", a);
        // After logout the same token is refused with this message.
        assertEquals("not logged in", a.await().json().get("msg").getAsString());
    }

    @Test
    public void offlinePost2FailsWithNetworkError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity check see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ServerAnswer a = new ServerAnswer();
        HubApi.getRecordLogList(a, 1, "");
        a.await();
        assertNull(a.error);
        assertEquals(400, a.errorNo);
        assertEquals(app.getString(R.string.network_error), a.errorMsg);
        // An empty request log shows the failure came before any request was sent; it carries code
        // 400 and the network_error text, with no exception attached.
        assertTrue(stub.server.log.isEmpty());
    }
}
