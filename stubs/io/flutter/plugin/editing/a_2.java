// Stand-in for an engine text-editing callback interface.
package io.flutter.plugin.editing;

public interface a_2 {
}
