/*
 * Stand-in for Remote Config's Kotlin extension (com.google.firebase.remoteconfig.ktx
 * .remoteConfig) on the served Firebase object.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
