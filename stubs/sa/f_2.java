// Stand-in for a plugin's temporary file: e(path) opens it, b() deletes it.
package sa;

import java.io.File;

public final class f_2 {
    public final File file;

    f_2(File file) {
        this.file = file;
    }

    public static f_2 e(String path) {
        return new f_2(new File(path));
    }

    public void b() {
        if (!file.delete()) {
            throw new IllegalStateException("Could not delete " + file);
        }
    }
}
