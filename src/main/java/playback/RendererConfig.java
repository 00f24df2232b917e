/*
 * An empty type that enableWithStream takes as its configuration.
 */
package playback;

public class RendererConfig {
}
