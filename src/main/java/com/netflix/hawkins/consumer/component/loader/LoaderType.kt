package com.netflix.hawkins.consumer.component.loader

/**
 * Hawkins Loader variant.
 */
enum class LoaderType { Brand, Standard }
