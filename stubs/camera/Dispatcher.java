// Stand-in for the camera library's metering-repeating session.
package camera;

public class Dispatcher {
}
