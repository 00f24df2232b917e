/*
 * A checked IOException subtype that adds no fields or behavior.
 */
package app.camera.internal;

import java.io.IOException;

public class ManifestException extends IOException {
}
