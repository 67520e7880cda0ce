// Stand-in for an Android device: starts the app the way Android would, under Robolectric (its host
// here). The server stand-in comes up on a copy of stubs/data, the application is created, the bound
// USB service is hosted with the drone stand-in plugged in (-Ddrone=none: no drone), the manifest's
// launcher activity starts, and the main looper runs until the screens settle; -Dtile=ID then taps
// that view of the last screen (for example rl_other on Home). Each screen's visible texts are printed
// and the last one is saved as target/screen.png. Run: mvn -B test -Dtest=AppHost (see README).
package com.alretra.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowDroneUsbManager.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        File data = new File("target/stub-data");
        data.mkdirs();
        for (File f : new File(System.getProperty("stub.data", "stubs/data")).listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        StubServer server = new StubServer(data, 0);
        System.setProperty(OkHttpUtil.SERVER_SETTING, server.url());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("android.id", "a1b2c3d4e5f60718"));
        String drone = System.getProperty("drone", "AC100SN0001");
        if (!drone.equals("none")) {
            ShadowDroneUsbManager.attach(new DroneStandIn(drone, 500));
        }
        hostUsbService(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        for (int i = 0; i < Integer.getInteger("screens", 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = start(next);
        }
        settle();
        String tile = System.getProperty("tile");
        if (tile != null) {
            print(activity);
            activity.findViewById(app.getResources().getIdentifier(tile, "id", app.getPackageName())).performClick();
            activity = start(shadowOf(activity).getNextStartedActivity());
            settle();
        }
        print(activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png; requests served: " + server.log);
        server.stop();
    }

    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Android creates the service the app binds; here the host does. */
    private static void hostUsbService(Application app) {
        AlretraUSBServices service = Robolectric.buildService(AlretraUSBServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlretraUSBServices.class), service.onBind(new Intent()));
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
