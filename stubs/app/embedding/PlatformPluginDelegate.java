// Stand-in for the engine embedding's platform plugin delegate (the host activity's side).
package app.embedding;

public interface PlatformPluginDelegate extends BackHandlingDelegate {
}
