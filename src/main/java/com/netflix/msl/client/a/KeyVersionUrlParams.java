/*
 * A one-entry query-parameter map holding keyVersion as decimal text, which buildUrl passes to
 * appendParams; it also keeps its owner and version.
 */
package com.netflix.msl.client.a;

import java.util.HashMap;

/**
 * This is a key version URL parameter.
 */
class KeyVersionUrlParams extends HashMap<String,String> {
    final HttpsAppbootClient owner;
    final int keyVersion;
    KeyVersionUrlParams(HttpsAppbootClient owner,final int keyVersion) {
        super();
        this.owner = owner;
        this.keyVersion = keyVersion;
        put("keyVersion", Integer.toString(keyVersion));
    }
}
