package app.maps;

import java.util.HashMap;

public class MapsRegistry {
    public static final HashMap instances = new HashMap();
}
