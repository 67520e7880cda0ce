package com.alretra.saleafterrepairabroad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.StubServerRule;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: orders in the stand-in's data copy, opening screens as the app does, waiting for answers. */
final class Screens {
    private Screens() {
    }

    /** Writes orders.json with one order (field/value pairs over the base order) and the express companies. */
    static void writeOrder(StubServerRule stub, String... fields) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("express_number", "SF1000001");
        order.addProperty("repair_id", "R20240001");
        order.addProperty("realname", "Ana Ruiz");
        order.addProperty("phone", "600111222");
        order.addProperty("country", "Spain");
        order.addProperty("address_detail", "Calle Mayor 1");
        order.addProperty("product_name", "Quadcopter X4");
        order.addProperty("back_type", 1);
        for (int i = 0; i < fields.length; i += 2) {
            order.addProperty(fields[i], fields[i + 1]);
        }
        JsonObject data = new JsonObject();
        JsonArray orders = new JsonArray();
        orders.add(order);
        data.add("orders", orders);
        data.add("express", JsonParser.parseString("[{\"id\":1,\"name\":\"DHL\"}]"));
        Files.write(stub.data("orders.json"), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject storedOrder(StubServerRule stub) throws Exception {
        String text = new String(Files.readAllBytes(stub.data("orders.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the given one started last, checking it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnResult(Activity from, Activity finished, Intent request) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The scan screen as Home opens it, with a typed code submitted. */
    static ReceivingGetNoActivity scan(int type, String code) {
        ReceivingGetNoActivity screen = open(ReceivingGetNoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivingGetNoActivity.class).putExtra("type", type));
        ((EditText) screen.findViewById(R.id.et_courierNumber)).setText(code);
        click(screen, R.id.tv_search);
        return screen;
    }

    /** Presses the given button of the dialog fragment shown under the tag. */
    static void dialogClick(Activity screen, String tag, int id) {
        idle();
        ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id).performClick();
        idle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_toast);
    }
}
