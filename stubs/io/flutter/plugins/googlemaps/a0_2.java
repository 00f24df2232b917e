// Stand-in for the maps plugin's generated reply result: a/e answer success (with or without a value), b/d an error.
package io.flutter.plugins.googlemaps;

public interface a0_2 {
    void a(Object result);

    void b(Throwable error);

    void d(Throwable error);

    void e();
}
