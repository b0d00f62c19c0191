// Stand-in for the ads library's HTTP disk cache: keeps each answer in a file of its folder until it expires.
package com.google.android.gms.internal.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class W3 {
    /** An answer and the time (ms since the epoch) after which it is stale. */
    public static final class Entry {
        public final String body;
        public final long expires;

        public Entry(String body, long expires) {
            this.body = body;
            this.expires = expires;
        }
    }

    private final Z3 folder;
    private boolean initialized;

    public W3(Z3 folder, boolean initialized) {
        this.folder = folder;
        this.initialized = initialized;
    }

    /** Makes the folder once; the cache worker calls it before it serves. */
    public synchronized void initialize() {
        if (!initialized) {
            folder.a().mkdirs();
            initialized = true;
        }
    }

    /** The stored answer for the key, or null when there is none. */
    public synchronized Entry get(String key) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file(key)))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            long expires = in.readLong();
            return new Entry(new String(in.readAllBytes(), StandardCharsets.UTF_8), expires);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the answer; one that cannot be written is fetched again next time. */
    public synchronized void put(String key, Entry entry) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeUTF(key);
            out.writeLong(entry.expires);
            out.write(entry.body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    private File file(String key) {
        return new File(folder.a(), Integer.toHexString(key.hashCode()));
    }
}
