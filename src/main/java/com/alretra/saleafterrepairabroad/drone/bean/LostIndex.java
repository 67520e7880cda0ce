/*
 * Collects lost indices in one static bounded queue shared by every caller; a nested holder class
 * creates the single instance on the first getInstance call.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import java.util.concurrent.ArrayBlockingQueue;

public class LostIndex {
    private static final int CACHE_BUFFER_SIZE = 1024 * 100;
    public static final ArrayBlockingQueue<Integer> lostIndexDatasQueue = new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);

    public static LostIndex getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Never blocks. Once 1024 * 100 = 102400 entries are queued, it returns false and the index is
     * dropped.
     */
    public boolean putLost2Queue(int index) {
        return lostIndexDatasQueue.offer(index);
    }

    private static class SingletonInstance {
        private static final LostIndex INSTANCE = new LostIndex();
    }


}
