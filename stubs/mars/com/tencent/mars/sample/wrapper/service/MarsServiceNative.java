/*
 * Stand-in for the Mars sample wrapper's MarsServiceNative. The real one is a service around the
 * native STN library; here it only keeps the profile factory that MarsServiceProxy.init uses.
 */
package com.tencent.mars.sample.wrapper.service;

public class MarsServiceNative {

    private static MarsServiceProfileFactory profileFactory = new MarsServiceProfileFactory() {
        @Override
        public MarsServiceProfile createMarsServiceProfile() {
            return new DebugMarsServiceProfile();
        }
    };

    public static void setProfileFactory(MarsServiceProfileFactory factory) {
        profileFactory = factory;
    }

    public static MarsServiceProfile createProfile() {
        return profileFactory.createMarsServiceProfile();
    }
}
