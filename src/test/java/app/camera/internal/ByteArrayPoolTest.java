/*
 * Checks ByteArrayPool's obtain, recycle and trim over a linked list of AllocationNode.
 */
package app.camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import source.AllocationNode;

public class ByteArrayPoolTest {
    @Test
    public void obtainRecycleTrim() {
        ByteArrayPool pool = new ByteArrayPool();
        AllocationNode head = new AllocationNode();
        head.allocation = pool.obtain();
        head.next = new AllocationNode();
        head.next.allocation = pool.obtain();
        head.next.next = new AllocationNode(); // no allocation: recycling stops here
        assertEquals(65536, head.allocation.data.length);
        pool.recycle(head);
        assertEquals(2, pool.availableCount);
        assertEquals(0, pool.allocatedCount);
        // obtain hands back the most recently recycled array first.
        assertSame(head.next.allocation, pool.obtain());
        pool.recycle(head.next);
        // A 1 MiB target keeps both arrays since 2 × 65536 = 131072 bytes fits, while a 65536-byte
        // target keeps one.
        pool.trim(1 << 20);
        assertEquals(2, pool.availableCount);
        pool.trim(65536);
        assertEquals(1, pool.availableCount);
        // After 101 obtains the test expects the available array to have grown to 200 slots.
        for (int i = 0; i < 101; i++) {
            pool.obtain();
        }
        assertEquals(200, pool.availableAllocations.length);
    }
}
