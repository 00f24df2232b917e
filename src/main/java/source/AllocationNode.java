package source;

import app.camera.internal.Allocation;

/** A node of a linked list of allocations. */
public class AllocationNode {
    public Allocation allocation;
    public AllocationNode next;
}
