/*
 * Stand-in for the Mars sample wrapper's profile factory, asked once by MarsServiceProxy.init.
 */
package com.tencent.mars.sample.wrapper.service;

public interface MarsServiceProfileFactory {
    MarsServiceProfile createMarsServiceProfile();
}
