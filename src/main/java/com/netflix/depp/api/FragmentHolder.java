/*
 * Exposes one Apollo GraphQL fragment's data, typed by its Fragment.Data subtype.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

public interface FragmentHolder<T extends Fragment.Data> {
    T getFragment();
}
