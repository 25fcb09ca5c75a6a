/*
 * Extends Map with getAll, which returns a collection of values for one key.
 */
package com.netflix.mediaclient.util;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap<K, V> extends Map<K, V> {
    Collection<V> getAll(K k);
}
