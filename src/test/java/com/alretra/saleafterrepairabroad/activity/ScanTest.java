/*
 * Drives the scan screens under Robolectric in three ways: a code typed into
 * ReceivingGetNoActivity, an image picked through the content chooser, and a code handed straight
 * to CommonScanActivity's scan callback. Each test opens a screen with an integer "type" extra and
 * acts through the Screens helpers, which click and then let the main looper run briefly. It then
 * checks the toast, the result left for the caller, or the next activity started. Where a
 * confirmation dialog tagged CommonTipsDialog appears, its submit button has to be pressed before
 * any result is set.
 */
package com.alretra.saleafterrepairabroad.activity;

import static com.alretra.saleafterrepairabroad.activity.Screens.click;
import static com.alretra.saleafterrepairabroad.activity.Screens.dialogClick;
import static com.alretra.saleafterrepairabroad.activity.Screens.open;
import static com.alretra.saleafterrepairabroad.activity.Screens.scan;
import static com.alretra.saleafterrepairabroad.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.activity.loss_determination.DamageInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.other.CommonScanActivity;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity;
import com.alretra.saleafterrepairabroad.activity.repair.RepairInfoRegistrationActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Job 1: the scan screens take a typed, album or scanned code and route it by type. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Robolectric's application builds the intents, and its cache directory holds the generated
     * test images.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the screen through the full create/start/resume setup with only the "type" extra, so
     * unlike Screens.scan nothing is typed or submitted.
     */
    private ReceivingGetNoActivity scanScreen(int type) {
        return open(ReceivingGetNoActivity.class, new Intent(app, ReceivingGetNoActivity.class).putExtra("type", type));
    }

    @Test
    public void emptyEntryIsRefusedAndAConfirmedRepairCodeIsReturned() {
        // With type 6 and an empty code, the strInputNo toast must appear and the screen must stay
        // open.
        ReceivingGetNoActivity refused = scan(6, "");
        assertEquals(refused.getString(R.string.strInputNo), toast());
        assertFalse(refused.isFinishing());

        // With type 1 the code is returned only after the dialog's tv_submit is pressed, and then
        // as RESULT_OK with the code under "maintenanceCode".
        ReceivingGetNoActivity associate = scan(1, "R20240001");
        dialogClick(associate, "CommonTipsDialog", R.id.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(associate).getResultCode());
        assertEquals("R20240001", shadowOf(associate).getResultIntent().getStringExtra("maintenanceCode"));
    }

    @Test
    public void albumImageWithQrCodeRoutesAndWithoutOneIsRefused() throws Exception {
        // The file lives in the app's cache directory so it can be handed back as a file Uri, as a
        // picker would return it.
        File qr = new File(app.getCacheDir(), "qr.png");
        BitMatrix matrix = new QRCodeWriter().encode("R20240001", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Draws one pixel per matrix cell, so the 300×300 matrix fills the 300×300 image: set
        // cells are black and clear cells white.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", qr);
        File blank = new File(app.getCacheDir(), "blank.png");
        // A fresh TYPE_INT_RGB image is all black, so blank.png holds no readable code.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", blank);

        ReceivingGetNoActivity screen = scanScreen(2);
        // On a type 2 screen toolbar_next must start a GET_CONTENT picker, and that intent is
        // reused as the request for both results below.
        click(screen, R.id.toolbar_next);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The image with no code must end in the strGetCodeFail toast, with no screen started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        assertEquals(screen.getString(R.string.strGetCodeFail), toast());

        // The QR image then has to route to DamageInfoRegistrationActivity, with the decoded text
        // passed as "resultData".
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DamageInfoRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R20240001", next.getStringExtra("resultData"));
    }

    @Test
    public void commonScannerRoutesAScanAndConfirmsATrackingNumber() {
        // With type 3 a scanned code goes straight to RepairInfoRegistrationActivity, with no
        // dialog.
        CommonScanActivity repair = open(CommonScanActivity.class, new Intent(app, CommonScanActivity.class).putExtra("type", 3));
        repair.onScanQRCodeSuccess("R20240001");
        assertEquals(RepairInfoRegistrationActivity.class.getName(), shadowOf(repair).getNextStartedActivity().getComponent().getClassName());

        // With type 5 the scan is confirmed through the dialog first, and the code comes back
        // under "maintenanceCode".
        CommonScanActivity tracking = open(CommonScanActivity.class, new Intent(app, CommonScanActivity.class).putExtra("type", 5));
        tracking.onScanQRCodeSuccess("1Z999");
        Screens.idle();
        dialogClick(tracking, "CommonTipsDialog", R.id.tv_submit);
        assertEquals("1Z999", shadowOf(tracking).getResultIntent().getStringExtra("maintenanceCode"));
    }
}
