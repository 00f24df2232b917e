// Stand-in for the secure-storage plugin's cipher interface.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface a_2 {
}
