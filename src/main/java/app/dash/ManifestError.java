package app.dash;

import java.io.IOException;

/** The manifest stayed stale or out of sync after every reload. */
public class ManifestError extends IOException {
}
