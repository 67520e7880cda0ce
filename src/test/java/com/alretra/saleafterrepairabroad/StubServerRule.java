/*
 * A JUnit rule that runs before each test and copies every top-level file of stubs/data into a
 * fresh temporary directory. It then starts a StubServer over that copy and sets the
 * OkHttpUtil.SERVER_SETTING system property to its url. After the test it clears the property
 * first and then stops the server.
 */
package com.alretra.saleafterrepairabroad;

import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.stub.StubServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the server stand-in on a copy of stubs/data and points the app's HTTP at it.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;
    public File dataDir;

    @Override
    protected void before() throws Throwable {
        dataDir = Files.createTempDirectory("stubdata").toFile();
        // Each test gets its own copy, so orders written in one test are not seen in the next.
        // listFiles returns null if stubs/data is missing, and the loop then throws.
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(dataDir, f.getName()).toPath());
        }
        server = new StubServer(dataDir, 0);
        System.setProperty(OkHttpUtil.SERVER_SETTING, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(OkHttpUtil.SERVER_SETTING);
        server.stop();
    }

    /**
     * Path of a named file in this test's copy of the data, for checking what the server stored.
     */
    public Path data(String name) {
        return new File(dataDir, name).toPath();
    }
}
