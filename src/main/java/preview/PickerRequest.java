package preview;

/** A request to the image picker. */
public class PickerRequest {
}
