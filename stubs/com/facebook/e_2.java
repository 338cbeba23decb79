// Stand-in for the social SDK callback manager: plain, holds nothing.
package com.facebook;

public interface e_2 {
    public static class a_2 {
        public static e_2 a() {
            return new e_2() {
            };
        }
    }
}
