/*
 * Recycles fixed-size 64 KiB byte-array allocations through a synchronized stack of spare
 * allocations, so callers reuse buffers instead of allocating new ones. obtain pops a spare or
 * creates one, and recycle pushes a chain of allocations back. trim and trimToTarget drop spares
 * beyond a byte budget, counting allocations still handed out against that budget.
 */
package app.camera.internal;

import java.util.Arrays;
import java.util.Objects;

import source.AllocationNode;

import util.Util;

/**
 * Pool of {@link Allocation}s.
 */
public final class ByteArrayPool  {
  public final boolean allocationEnabled;
  public final int individualAllocationSize;

  public int allocatedCount;
  public int availableCount;
  /**
   * Used as a stack: entries below availableCount are spares, and every slot from availableCount
   * upward is null.
   */
  public Allocation[] availableAllocations;
  /**
   * Byte budget set by trim; it starts at 0, so a trimToTarget call before any trim keeps no
   * spares.
   */
  public int targetSize;

  /** Creates the pool. */
  public ByteArrayPool() {
    allocationEnabled = true;
    individualAllocationSize = 64 * 1024;
    availableCount = 0;
    availableAllocations = new Allocation[100];
  }

  public final synchronized Allocation obtain() {
    allocatedCount++;
    Allocation allocation;
    if (availableCount > 0) {
      allocation = availableAllocations[--availableCount];
      Objects.requireNonNull(allocation);
      availableAllocations[availableCount] = null;
    } else {
      allocation = new Allocation(new byte[individualAllocationSize], 0);
      // Doubling once handed-out allocations outnumber the slots leaves room for recycle to push
      // every one of them back without overflowing.
      if (allocatedCount > availableAllocations.length) {
        availableAllocations =
            Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
      }
    }
    return allocation;
  }

  public final synchronized void recycle(AllocationNode allocationNode) {
    while (allocationNode != null) {
      Allocation allocation = allocationNode.allocation;
      Objects.requireNonNull(allocation);
      availableAllocations[availableCount++] = allocation;
      allocatedCount--;
      AllocationNode next = allocationNode.next;
      // Stop after the last node or at a node without an allocation.
      if (next == null || next.allocation == null) {
        next = null;
      }
      allocationNode = next;
    }
    // Wakes any threads waiting on this pool's monitor now that spares have been returned.
    notifyAll();
  }

  public final synchronized void trim(int targetSizeBytes) {
    // Only a smaller budget triggers trimming; a larger or equal one is just recorded for later
    // trimToTarget calls.
    boolean isTrimmingRequired = targetSizeBytes < targetSize;
    targetSize = targetSizeBytes;
    if (isTrimmingRequired) {
      trimToTarget();
    }
  }

  public final synchronized void trimToTarget() {
    int targetAllocationCount =
        Util.ceilDivide(targetSize, individualAllocationSize);
    // Example: a 200 KiB target needs ceil(3.125) = 4 allocations, and with 1 in use 3 spares are
    // kept; if 5 are available, slots 3 and 4 are cleared.
    int targetAvailableAllocationCount =
        Math.max(0, targetAllocationCount - allocatedCount);
    if (targetAvailableAllocationCount >= availableCount) {
      // Already trimmed enough.
      return;
    }
    Arrays.fill(availableAllocations, targetAvailableAllocationCount, availableCount, null);
    availableCount = targetAvailableAllocationCount;
  }
}
