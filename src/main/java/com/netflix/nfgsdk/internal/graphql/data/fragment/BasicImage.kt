package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Data for the basic image fragment.
 *
 * Represents the basic image fragment response from GraphQL `server`.
 *
 */
class BasicImage(val key: String?, val url: String?) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicImage) return false
        if (key != other.key) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Either field may be null and then contributes 0, so BasicImage(null, null) hashes to 0.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasicImage(key=$key, url=$url)"
    }
}
