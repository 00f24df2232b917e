// Stand-in for the core library's named apps: getInstance(name) gives the app made under that name (or
// throws), delete() deletes it.
package sa;

import java.util.HashMap;

public final class NamedApp {
    static final HashMap<String, NamedApp> APPS = new HashMap<>();
    public final String name;

    public NamedApp(String name) {
        this.name = name;
        synchronized (APPS) {
            APPS.put(name, this);
        }
    }

    public static NamedApp getInstance(String name) {
        synchronized (APPS) {
            NamedApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("No app named " + name);
            }
            return app;
        }
    }

    public void delete() {
        synchronized (APPS) {
            if (!APPS.remove(name, this)) {
                throw new IllegalStateException("App " + name + " was already deleted");
            }
        }
    }
}
