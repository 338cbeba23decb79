// Stand-in for the social SDK callback manager: plain, holds nothing.
package com.facebook;

public interface CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
