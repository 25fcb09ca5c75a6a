package com.netflix.mediaclient.service.config

import com.google.gson.reflect.TypeToken

/**
 * Type for parsing Map<String, String> in JSON
 */
class StringMapType : TypeToken<Map<String, String>>()
