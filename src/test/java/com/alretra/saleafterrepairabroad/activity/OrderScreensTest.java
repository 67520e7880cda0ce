/*
 * Drives the after-sale order screens end to end against the StubServerRule server. Each test
 * seeds the stored order with writeOrder and opens a screen through scan with a job number and a
 * code, using follow to get the started screen of the expected class. It then waits with await for
 * the loaded data to show, acts by clicks and typed text, and checks both the views and the order
 * the server kept, read back with storedOrder. Child screens hand their results to the parent
 * through returnResult, as in the app's own flow, and pickPhotos and photoItem serve the photo
 * screens.
 */
package com.alretra.saleafterrepairabroad.activity;

import static com.alretra.saleafterrepairabroad.activity.Screens.await;
import static com.alretra.saleafterrepairabroad.activity.Screens.click;
import static com.alretra.saleafterrepairabroad.activity.Screens.clipboard;
import static com.alretra.saleafterrepairabroad.activity.Screens.dialogClick;
import static com.alretra.saleafterrepairabroad.activity.Screens.follow;
import static com.alretra.saleafterrepairabroad.activity.Screens.idle;
import static com.alretra.saleafterrepairabroad.activity.Screens.returnResult;
import static com.alretra.saleafterrepairabroad.activity.Screens.scan;
import static com.alretra.saleafterrepairabroad.activity.Screens.storedOrder;
import static com.alretra.saleafterrepairabroad.activity.Screens.text;
import static com.alretra.saleafterrepairabroad.activity.Screens.toast;
import static com.alretra.saleafterrepairabroad.activity.Screens.writeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.StubServerRule;
import com.alretra.saleafterrepairabroad.activity.deliver_goods.DeliveryInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.loss_determination.DamageInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.loss_determination.DamagePhotographRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.loss_determination.PriceCheckActivity;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingPhotographRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.repair.RegisterStorageLocationActivity;
import com.alretra.saleafterrepairabroad.activity.repair.RepairInfoRegistrationActivity;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Jobs 2-6: the order screens against the server stand-in, opened from the scan screen as Home does. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * A fresh copy of the server data for each test, which writeOrder and storedOrder work on.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Places new photos in the device's pictures folder, then ticks them, in the order given, in the picker the screen opens. */
    private static void pickPhotos(Activity screen, String... names) throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Each photo is a 64x48 JPEG. Name i is stamped i seconds in the past, so the first name
        // is the newest, and grid position i holds names[i].
        for (int i = 0; i < names.length; i++) {
            File photo = new File(pictures, names[i]);
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            photo.setLastModified(System.currentTimeMillis() - i * 1000L); // the picker lists newest first
        }
        // Granting READ_MEDIA_IMAGES lets the picker read the pictures folder without a permission
        // request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.rl_addImg).performClick();
        // The request is only peeked, so follow can still open the picker and returnResult can
        // later answer this same intent.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        ImagePickerActivity picker = follow(screen, ImagePickerActivity.class);
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // The grid must show exactly the photos made here, or positions would not map to names.
        assertEquals(names.length, grid.getCount());
        for (int i = 0; i < names.length; i++) {
            grid.performItemClick(null, i, i);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result goes back to the photo screen, then idling lets the screen add the
        // photos to its grid.
        returnResult(screen, picker, request);
        idle();
    }

    /**
     * The item view at a position of the screen's photo grid. The holder must already be bound, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static View photoItem(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_addImg);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void setText(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * The receiving screen loads by express number and is checked tab by tab, and an unknown
     * number must close the screen with the server's message as a toast.
     */
    @Test
    public void receivingShowsTheOrderInFiveTabsAndAnUnknownNumberCloses() throws Exception {
        // The key/value pairs after stub set those fields of the seeded order, here the problem
        // details and the storage place.
        writeOrder(stub, "q_details", "Gimbal shakes", "storage_place", "Shelf A1");
        ReceivingInfoRegistrationActivity screen = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        // The maintenance code appearing marks the order load as finished.
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_maintenanceCode).equals("R20240001"));
        assertEquals(screen.getString(R.string.strName) + "Ana Ruiz", text(screen.getWindow().getDecorView(), R.id.tv_name));
        // The radio buttons rb_2 to rb_5 switch tabs. A field the order lacks, such as the
        // received date, shows strNoData.
        click(screen, R.id.rb_2);
        assertEquals("Gimbal shakes", text(screen.getWindow().getDecorView(), R.id.tv_q_details));
        click(screen, R.id.rb_3);
        assertEquals(screen.getString(R.string.strNoData), text(screen.getWindow().getDecorView(), R.id.tv_receivedDate));
        click(screen, R.id.rb_5);
        assertEquals("Shelf A1", text(screen.getWindow().getDecorView(), R.id.tv_maintenanceMachineLocation));
        click(screen, R.id.btn_copy);
        assertEquals("R20240001", clipboard());

        // XX404 matches no order, so the screen must finish and toast the server's message.
        ReceivingInfoRegistrationActivity unknown = follow(scan(6, "XX404"), ReceivingInfoRegistrationActivity.class);
        await(unknown::isFinishing);
        assertEquals("No order with express_number XX404", toast());
    }

    /**
     * The photo screen is opened from receiving, two photos are picked, one is deleted, and the
     * remark and date are set and submitted. Then the stored order and the reloaded receiving
     * screen are checked.
     */
    @Test
    public void proofOfDeliveryPhotosAreUploadedAndTheReceivingScreenReloads() throws Exception {
        writeOrder(stub);
        ReceivingInfoRegistrationActivity receiving = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        await(() -> receiving.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        click(receiving, R.id.tv_receivingPhotoRegistration);
        // Peeked so returnResult can answer this request at the end.
        Intent request = shadowOf(receiving).peekNextStartedActivity();
        ReceivingPhotographRegistrationActivity photos = follow(receiving, ReceivingPhotographRegistrationActivity.class);

        pickPhotos(photos, "box.jpg", "label.jpg");
        // Tapping photo 1 must open a preview carrying both image paths and index 1.
        photoItem(photos, 1).findViewById(R.id.iv_img).performClick();
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(2, preview.getStringArrayListExtra("imageList").size());
        assertEquals(1, preview.getIntExtra("index", -1));
        // Deleting photo 0, box.jpg, leaves only label.jpg, which the stored order shows below.
        photoItem(photos, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        setText(photos, R.id.et_receivedRemark, "Box dented");
        // Pressing OK in the date dialog without turning anything accepts today, shown as
        // yyyy-MM-dd.
        click(photos, R.id.tv_date);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> ok = new ArrayList<>();
        picker.findViewsWithText(ok, photos.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ((Button) ok.get(0)).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, text(photos.getWindow().getDecorView(), R.id.tv_date));
        // Submitting uploads the photos and posts the form, and the screen finishes once the
        // server accepts it.
        click(photos, R.id.tv_receivingPhotoRegistration);
        await(photos::isFinishing);

        JsonObject order = storedOrder(stub);
        assertEquals("Box dented", order.get("received_remark").getAsString());
        assertEquals(today, order.get("received_date").getAsString());
        // received_images is a list joined by ';'. Its single entry must end with label.jpg, and
        // the file of that name under uploads must not be empty.
        String[] images = order.get("received_images").getAsString().split(";");
        assertEquals(1, images.length);
        assertTrue(images[0].endsWith("label.jpg"));
        assertTrue(new File(stub.dataDir, "uploads/" + images[0].substring(images[0].lastIndexOf('/') + 1)).length() > 0);

        // Returning the photo screen's result makes receiving reload. Its button then reads
        // strModifyReceiptRegistration and tab 3 shows the new remark.
        returnResult(receiving, photos, request);
        await(() -> text(receiving.getWindow().getDecorView(), R.id.tv_receivingPhotoRegistration)
                .equals(receiving.getString(R.string.strModifyReceiptRegistration)));
        click(receiving, R.id.rb_3);
        assertEquals("Box dented", text(receiving.getWindow().getDecorView(), R.id.tv_receivedRemark));
    }

    @Test
    public void photosWaitForTheOrdersImageAndUploadItOnce() throws Exception {
        // The latch holds the server's answer for the order's existing image, so the photo screen
        // stays in its loading state until the test releases it.
        CountDownLatch held = new CountDownLatch(1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        stub.server.handle("/uploads/held.jpg", request -> {
            try {
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // ISO-8859-1 maps bytes 0 to 255 one-to-one to chars, so the String carries the JPEG
            // bytes unchanged.
            return new String(jpeg.toByteArray(), StandardCharsets.ISO_8859_1);
        });
        // The seeded order already lists one received image, the held URL.
        writeOrder(stub, "received_images", stub.server.url() + "/uploads/held.jpg");
        ReceivingInfoRegistrationActivity receiving = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        await(() -> receiving.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        click(receiving, R.id.tv_receivingPhotoRegistration);
        ReceivingPhotographRegistrationActivity photos = follow(receiving, ReceivingPhotographRegistrationActivity.class);
        // After four seconds of looper time the loading dialog must still be up while the download
        // is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        pickPhotos(photos, "box.jpg");
        // Releasing the latch after a new photo was picked must let the load finish and the dialog
        // close.
        held.countDown();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(photos, R.id.tv_receivingPhotoRegistration);
        await(photos::isFinishing);
        // Two images are stored, the held one and box.jpg, so the existing image is kept once
        // beside the new photo.
        assertEquals(2, storedOrder(stub).get("received_images").getAsString().split(";").length);
    }

    @Test
    public void failedRequestsCloseTheLoadingAndSaySo() throws Exception {
        writeOrder(stub);
        ReceivingInfoRegistrationActivity receiving = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        await(() -> receiving.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        click(receiving, R.id.tv_receivingPhotoRegistration);
        ReceivingPhotographRegistrationActivity photos = follow(receiving, ReceivingPhotographRegistrationActivity.class);
        // With the server stopped, the next request fails at the network level.
        stub.server.stop();
        String error = photos.getString(R.string.network_error);
        click(photos, R.id.tv_receivingPhotoRegistration);
        // Waits until the loading dialog is gone and a toast has appeared. The toast must be
        // network_error, and the photo screen must stay open.
        await(() -> !ShadowDialog.getLatestDialog().isShowing() && ShadowToast.getLatestToast() != null);
        assertEquals(error, toast());
        assertFalse(photos.isFinishing());

        // Reset, so the toast checked next comes from the offline receiving screen.
        ShadowToast.reset();
        // Loading with the server down must close the screen, hide its loading dialog and toast
        // the same error.
        ReceivingInfoRegistrationActivity offline = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        await(offline::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(error, toast());
    }

    /** Counts the changes that the grid of the screen's tab fragment (by tag) is told of. */
    private static int[] changes(ReceivingInfoRegistrationActivity screen, String tag) {
        // Watches the grid in the tab fragment with this tag. The fragment's view must already
        // exist, so the caller shows the tab first. The count lives in a one-element array so the
        // anonymous observer can raise it, and only onChanged is counted, not range notifications.
        int[] count = {0};
        RecyclerView grid = screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_imgs);
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0]++;
            }
        });
        return count;
    }

    @Test
    public void aReloadWithoutImagesEmptiesTheReceiptAndDamageGrids() throws Exception {
        writeOrder(stub, "received_images", "a.jpg", "loss_images", "b.jpg");
        ReceivingInfoRegistrationActivity receiving = follow(scan(6, "SF1000001"), ReceivingInfoRegistrationActivity.class);
        await(() -> receiving.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        // Tabs 3 and 4 are shown first, so the fragments tagged "2" and "3" exist with views whose
        // grids can be watched.
        click(receiving, R.id.rb_3);
        click(receiving, R.id.rb_4);
        int[] received = changes(receiving, "2");
        int[] damage = changes(receiving, "3");

        // The stored order no longer has any images.
        writeOrder(stub);
        click(receiving, R.id.tv_receivingPhotoRegistration);
        // A RESULT_OK for the photo screen's request makes receiving reload, and each grid must be
        // told of a change with the emptied list.
        shadowOf(receiving).receiveResult(shadowOf(receiving).getNextStartedActivity(), Activity.RESULT_OK, null);
        await(() -> received[0] == 1 && damage[0] == 1);
    }

    @Test
    public void damagePhotosThenPriceCheckArePosted() throws Exception {
        writeOrder(stub);
        // Job 2 opens the damage screen by maintenance code.
        DamageInfoRegistrationActivity damage = follow(scan(2, "R20240001"), DamageInfoRegistrationActivity.class);
        await(() -> damage.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        // Price check stays hidden while the order has no damage photos.
        assertEquals(View.GONE, damage.findViewById(R.id.tv_priceCheck).getVisibility());
        click(damage, R.id.tv_receivingPhotoRegistration);
        Intent request = shadowOf(damage).peekNextStartedActivity();
        DamagePhotographRegistrationActivity photos = follow(damage, DamagePhotographRegistrationActivity.class);
        pickPhotos(photos, "arm.jpg");
        setText(photos, R.id.et_loss_remark, "Cracked arm");
        click(photos, R.id.tv_receivingPhotoRegistration);
        await(photos::isFinishing);
        JsonObject order = storedOrder(stub);
        assertEquals("Cracked arm", order.get("loss_remark").getAsString());
        assertTrue(order.get("loss_images").getAsString().endsWith("arm.jpg"));

        // Returning the photo result reloads the order and must reveal price check.
        returnResult(damage, photos, request);
        await(() -> damage.findViewById(R.id.tv_priceCheck).getVisibility() == View.VISIBLE);
        click(damage, R.id.tv_priceCheck);
        PriceCheckActivity price = follow(damage, PriceCheckActivity.class);
        setText(price, R.id.et_total, "120");
        setText(price, R.id.et_discount, "20.5");
        setText(price, R.id.et_priceDescription, "Arm and labour");
        // The final price is total minus discount with two decimals, 120 - 20.5 = 99.50, and it is
        // stored as payprice in the same form.
        assertEquals("99.50", text(price.getWindow().getDecorView(), R.id.tv_finalPrice));
        click(price, R.id.tv_submit);
        await(price::isFinishing);
        order = storedOrder(stub);
        assertEquals("99.50", order.get("payprice").getAsString());
        assertEquals("Arm and labour", order.get("price_description").getAsString());
    }

    @Test
    public void repairRegistersTheStoragePlace() throws Exception {
        writeOrder(stub);
        RepairInfoRegistrationActivity repair = follow(scan(3, "R20240001"), RepairInfoRegistrationActivity.class);
        await(() -> repair.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        click(repair, R.id.rb_5);
        // No storage place is stored yet, so tab 5 shows strNoData.
        assertEquals(repair.getString(R.string.strNoData), text(repair.getWindow().getDecorView(), R.id.tv_maintenanceMachineLocation));
        click(repair, R.id.tv_receivingPhotoRegistration);
        Intent request = shadowOf(repair).peekNextStartedActivity();
        RegisterStorageLocationActivity place = follow(repair, RegisterStorageLocationActivity.class);
        setText(place, R.id.et_location, "Shelf B3");
        click(place, R.id.tv_save);
        await(place::isFinishing);
        // After the save, returning the result reloads the order, and tab 5 must show Shelf B3.
        returnResult(repair, place, request);
        await(() -> text(repair.getWindow().getDecorView(), R.id.tv_maintenanceMachineLocation).equals("Shelf B3"));
    }

    @Test
    public void deliveryAssociatesATrackingNumberAndCopiesBothCodes() throws Exception {
        writeOrder(stub);
        DeliveryInfoRegistrationActivity delivery = follow(scan(4, "R20240001"), DeliveryInfoRegistrationActivity.class);
        await(() -> delivery.findViewById(R.id.tv_associateTrackingNo).getVisibility() == View.VISIBLE
                && delivery.findViewById(R.id.ll_maintenanceCode).getVisibility() == View.VISIBLE);
        click(delivery, R.id.tv_associateTrackingNo);
        Intent request = shadowOf(delivery).peekNextStartedActivity();
        // The tracking-number screen is opened with type 5.
        assertEquals(5, request.getIntExtra("type", 0));
        ReceivingGetNoActivity tracking = follow(delivery, ReceivingGetNoActivity.class);
        ((EditText) tracking.findViewById(R.id.et_courierNumber)).setText("1Z999");
        click(tracking, R.id.tv_search);
        // Searching brings up a CommonTipsDialog, and its submit confirms the number.
        dialogClick(tracking, "CommonTipsDialog", R.id.tv_submit);
        returnResult(delivery, tracking, request);
        idle();
        // The returned result opens InputExpressCompanyDialog, a framework DialogFragment held by
        // the framework fragment manager, where the company is typed.
        android.app.DialogFragment company = (android.app.DialogFragment) delivery.getFragmentManager().findFragmentByTag("InputExpressCompanyDialog");
        ((EditText) company.getDialog().findViewById(R.id.et_inputExpressCompany)).setText("DHL");
        dialogClick(delivery, "InputExpressCompanyDialog", R.id.tv_submit);
        // After submit the tracking row shows 1Z999, the associate button is hidden and the stored
        // company is DHL.
        await(() -> delivery.findViewById(R.id.ll_trackingNumber).getVisibility() == View.VISIBLE);
        assertEquals("1Z999", text(delivery.getWindow().getDecorView(), R.id.tv_trackingNumber));
        assertEquals(View.GONE, delivery.findViewById(R.id.tv_associateTrackingNo).getVisibility());
        assertEquals("DHL", storedOrder(stub).get("back_express_company").getAsString());

        // Calling onDataCallback directly with true and "12" must lead to
        // ChoiceExpressCompanyDialog being shown.
        delivery.onDataCallback(true, "12");
        await(() -> delivery.getFragmentManager().findFragmentByTag("ChoiceExpressCompanyDialog") != null);
        androidx.recyclerview.widget.RecyclerView list = ((android.app.DialogFragment) delivery.getFragmentManager()
                .findFragmentByTag("ChoiceExpressCompanyDialog")).getDialog().findViewById(R.id.rv);
        // The list is measured and laid out by hand at 400x400, so its first row exists as a child
        // to click.
        int exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 400, 400);
        // The log size before the click, so only requests made after it are searched.
        int served = stub.server.log.size();
        list.getChildAt(0).performClick();
        // the answer to updateOrder reloads the order, so the change is stored once that request comes
        await(() -> {
            // The log is read under its own lock, since the server may add to it while the test
            // looks.
            synchronized (stub.server.log) {
                return stub.server.log.subList(served, stub.server.log.size()).contains("GET /index/api/getOrderByRepairId.html");
            }
        });
        // Choosing the first row stores company 1 in place of DHL.
        assertEquals("1", storedOrder(stub).get("back_express_company").getAsString());

        click(delivery, R.id.btn_copyMaintenanceCode);
        assertEquals("R20240001", clipboard());
        click(delivery, R.id.btn_copyTrackingNumber);
        assertEquals("1Z999", clipboard());
        // Copying the tracking number must toast strCopyTips3.
        assertEquals(delivery.getString(R.string.strCopyTips3), toast());
    }
}
