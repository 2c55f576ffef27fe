// Stand-in for MMR's CycleTimer: picks one element of a list, moving on every cycle of time.
package es.degrassi.mmreborn.common.util;

import java.util.List;

public class CycleTimer {
    private final long cycleMillis;
    private final long start = System.currentTimeMillis();
    private long drawTime = start;

    public CycleTimer(long cycleMillis) {
        this.cycleMillis = cycleMillis;
    }

    /** Moves the timer to now; get uses the time of the last call. */
    public void onDraw() {
        drawTime = System.currentTimeMillis();
    }

    public <T> T get(List<T> list) {
        if (list.isEmpty()) return null;
        return list.get((int) ((drawTime - start) / cycleMillis % list.size()));
    }
}
