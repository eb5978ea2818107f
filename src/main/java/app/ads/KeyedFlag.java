/*
 * Immutable holder of one string key.
 */
package app.ads;

public final class KeyedFlag {

    public final String key;

    public KeyedFlag(String key, boolean flag) {
        this.key = key;
    }
}
