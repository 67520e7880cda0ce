// Part of the server stand-in: the firmware server's catalogue (index/index/info), answered from
// firmware.json: the product key and, per component, the firmware versions on offer.
package com.alretra.stub;

class FirmwareEndpoints {

    static void register(StubServer server) {
        server.handle("/index/index/info", request -> server.load("firmware.json").toString());
    }
}
