// Stand-in for the camera library's use-case config; z is its capture-type option.
package androidx.camera.core.impl;

public interface e2_2 {
    c_2 z = new c_2("camerax.core.useCase.captureType", g2_2.class);
}
