/*
 * Fetches the firmware catalogue from the stub server, parses the reply with Gson and splits it
 * per component with LineUpdateUtil. It then checks each entry carries its component's key as
 * software name, the model H517A and the component's device type. It also checks the request went
 * out as a POST to /index/index/info, and that entries come back in a fixed order with remote
 * parts (type 1) before plane parts (type 2).
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alretra.saleafterrepairabroad.ServerAnswer;
import com.alretra.saleafterrepairabroad.StubServerRule;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareRemoteBean;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareCommon;
import com.alretra.saleafterrepairabroad.drone.mvp.api.HubApi;
import com.alretra.saleafterrepairabroad.drone.utils.LineUpdateUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirmwareCatalogueTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theCatalogueIsSplitPerComponentWithItsDeviceType() throws Exception {
        ServerAnswer answer = new ServerAnswer();
        HubApi.getFirmwareUpdate(FirmwareCommon.cnFirmwareURL, answer);
        // await blocks until HubApi's callback has filled the answer, so the log check below sees
        // the request already made.
        FirmwareRemoteBean catalogue = new Gson().fromJson(answer.await().text, FirmwareRemoteBean.class);
        assertTrue(stub.server.log.contains("POST /index/index/info"));

        List<String> seen = new ArrayList<>();
        for (FirmwareRemoteBean component : LineUpdateUtil.getFirmwareRemoteList(catalogue)) {
            for (FirmwareBean firmware : component.getCurrentFirmwareBean()) {
                assertEquals(component.getKey(), firmware.getSoftwareName());
                assertEquals("H517A", firmware.getModeName());
                assertEquals(component.getDevType(), firmware.getDevType());
                seen.add(firmware.getSoftwareName() + " " + firmware.getVersion() + " " + firmware.getDevType());
            }
        }
        // PlaneVideo yields two rows because its component holds two versions, so a component can
        // give more than one entry.
        assertEquals(List.of("RemoteStick RS-1.0.4 1", "RemoteWifi RW-2.3.0 1", "PlaneGimbal PG-1.1.2 2",
                "PlaneVideo PV-3.0.7 2", "PlaneVideo PV-3.0.6 2", "PlaneFlyControl FC-4.2.0 2"), seen);
    }
}
