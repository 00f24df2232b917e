package app.core;

/** The image picker's pending-request state. */
public final class PickerState {
}
