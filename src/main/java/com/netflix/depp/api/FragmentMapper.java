package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

/**
 * The result carries both the fragment type T and the caller-chosen holder type U.
 */
public interface FragmentMapper {

    /**
     * Maps a fragment holder to a result typed by the fragment and the holder type.
     */
    <T extends Fragment.Data, U extends FragmentHolder<T>> FragmentResult<T> mapFragment(FragmentHolder<T> component);
}
