// Stand-in for icepick's Bundler (not served): puts a value into a Bundle and gets it back.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
