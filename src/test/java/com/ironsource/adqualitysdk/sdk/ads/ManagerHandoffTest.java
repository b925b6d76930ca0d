/*
 * Checks two hand-offs inside AdManager. FlushTask.drainPending runs the manager's pending tasks
 * in insertion order and empties the queue, so a second drain runs nothing. A CompletionCallback
 * added to the bridge adds its item to the record on the first toggle, and two further toggles
 * leave the record with that one item.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerHandoffTest {
    private final AdManager manager = new AdManager(new AdRequestHandler(RuntimeEnvironment.getApplication()));

    @Test
    public void drainPendingRunsEachTaskOnceAndClears() {
        List<String> ran = new ArrayList<>();
        manager.pending.add(() -> ran.add("first"));
        manager.pending.add(() -> ran.add("second"));
        FlushTask flush = new FlushTask(manager);
        flush.drainPending();
        flush.drainPending();
        assertEquals(List.of("first", "second"), ran);
        assertTrue(manager.pending.isEmpty());
    }

    @Test
    public void completionProcessesTheItemOnceWhenTheBridgeTurnsReady() {
        AdBridge bridge = manager.requestHandler.getBridge();
        AdItem item = new AdItem();
        AdRecord record = new AdRecord();
        bridge.addListener(new CompletionCallback(new ManagerTask(manager), item, record));
        bridge.toggle();
        assertEquals(List.of(item), record.items);

        bridge.toggle();
        bridge.toggle();
        assertEquals(List.of(item), record.items);
    }
}
